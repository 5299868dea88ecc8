#!/usr/bin/env bash
# Build step (Maven's generate-sources): puts the classes of the unpacked AARs on the classpath
# (target/classes), adjusts their resources for Debian's aapt (API 29 framework), then makes
# vn.seldevia.R, the R of each library, the resource APK and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
AAR=$T/aar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

res=() packages=()
for aar in "$AAR"/*.aar; do
  lib=${aar%.aar}
  [ -d "$lib" ] && [ "$lib" -nt "$aar" ] && fresh=1 || { rm -rf "$lib"; unzip -qo "$aar" -d "$lib"; fresh=; }
  [ -f "$lib/classes.jar" ] && unzip -qqo "$lib/classes.jar" -d $T/classes
  for jar in "$lib"/libs/*.jar; do [ -f "$jar" ] && unzip -qqo "$jar" -d $T/classes; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
    [ -n "$fresh" ] || {
    # aapt of API 29 knows neither lStar, values-v31 nor the short <id name=""/> form
    rm -rf "$lib"/res/*-v31
    find "$lib/res" -name '*.xml' -exec sed -i -e 's/ android:lStar="[^"]*"//g' \
      -e '/android:lStar/d' -e 's/<id name="\([^"]*\)"[^/]*\/>/<item type="id" name="\1"\/>/g' {} +; }
    # the old support libraries (chuck's) repeat androidx's attributes: their R comes from androidx's
    case "$lib" in */appcompat-v7|*/support-*) ;;
      */design|*/recyclerview-v7|*/library) res+=(-S "$lib/res") ;;
      *) res=(-S "$lib/res" "${res[@]}") ;; esac
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ \
  ${extra:+--extra-packages "$extra"}

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$(realpath $T)/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=vn.seldevia
EOF
printf '127.0.0.1 gateway.example game.example api.game.example\n' > $T/hosts
