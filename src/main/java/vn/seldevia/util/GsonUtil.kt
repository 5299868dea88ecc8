/*
 * Builds one shared, lenient Gson instance whose number and boolean deserializers tolerate wrongly
 * typed server values, and wraps parsing and serialization so failures are logged through Timber
 * instead of thrown. createGson runs once, when the object is first used, and registers one
 * adapter for each primitive type and one for each boxed type. The three fromJsonOrNull overloads
 * and toJson all share that instance. On a type mismatch the boxed-type adapters fall back to
 * zero, the primitive-type adapters yield null, and the boolean adapter falls back to false.
 */
package vn.seldevia.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import timber.log.Timber

object GsonUtil {
    /**
     * This stays public because the inline reified fromJsonOrNull reads it, and a public inline
     * function may only reference public members.
     */
    val gson: Gson = createGson()

    private fun createGson(): Gson {
        val builder = GsonBuilder()
        // Int::class.java is primitive int, which a non-null Kotlin Int property compiles to,
        // while javaObjectType is java.lang.Integer, used for Int?; the same pairing repeats for
        // Long, Float and Double, so non-null fields get the null-returning adapters and nullable
        // fields get the zero-returning ones.
        builder.registerTypeAdapter(Int::class.java, NullableIntAdapter())
        builder.registerTypeAdapter(
            Int::class.javaObjectType,
            DefaultIntAdapter()
        )
        builder.registerTypeAdapter(
            Long::class.java,
            NullableLongAdapter()
        )
        builder.registerTypeAdapter(
            Long::class.javaObjectType,
            DefaultLongAdapter()
        )
        builder.registerTypeAdapter(
            Float::class.java,
            NullableFloatAdapter()
        )
        builder.registerTypeAdapter(
            Float::class.javaObjectType,
            DefaultFloatAdapter()
        )
        builder.registerTypeAdapter(
            Double::class.java,
            NullableDoubleAdapter()
        )
        builder.registerTypeAdapter(
            Double::class.javaObjectType,
            DefaultDoubleAdapter()
        )
        // Only primitive boolean is registered, so Boolean? properties use Gson's built-in
        // handling instead of BooleanAdapter.
        builder.registerTypeAdapter(Boolean::class.java, BooleanAdapter())
        // Lenient mode lets the reader accept relaxed syntax such as unquoted names or
        // single-quoted strings.
        builder.setLenient()

        return builder.create()
    }

    /**
     * Any exception, such as malformed text, is logged and becomes null, so a null result does not
     * tell bad input apart from a JSON null literal.
     */
    fun<T: Any> fromJsonOrNull(json: String?, classOfT: Class<T>): T? {
        return try {
            gson.fromJson(json, classOfT)
        } catch (ex: Exception) {
            Timber.e("Parse json error " + ex.message)
            null
        }
    }

    /**
     * A serialization failure is logged and produces an empty string instead of propagating.
     */
    fun toJson(obj: Any?): String {
        return try {
            gson.toJson(obj)
        } catch (ex: Exception) {
            Timber.e("Convert json error " + ex.message)
            ""
        }
    }

    /**
     * The result is an unchecked cast to T, so a wrong T shows up later as a ClassCastException at
     * the caller, outside this try.
     */
    fun<T: Any> fromJsonOrNull(json: String?, typeOfT: Type): T? {
        return try {
            gson.fromJson<T>(json, typeOfT)
        } catch (ex: Exception) {
            Timber.e("Parse json error " + ex.message)
            null
        }
    }

    /**
     * The anonymous TypeToken subclass captures the full reified type, so List<User> keeps its
     * element type, which the Class overload cannot express.
     */
    inline fun<reified T> fromJsonOrNull(json: String?): T? {
        return try {
            val type: Type = object : TypeToken<T>() {}.type
            gson.fromJson(json, type)
        } catch (ex: Exception) {
            Timber.e("Parse json error " + ex.message)
            null
        }
    }

    /**
     * Tries asInt, then parses the element's raw JSON text, then logs and returns 0; for the
     * string "abc" asInt throws, and the text with its quotes does not parse either, so the value
     * becomes 0.
     */
    private class DefaultIntAdapter : JsonDeserializer<Int> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Int {
            return try {
                json.asInt
            } catch (e: Exception) {
                try {
                    json.toString().toInt()
                } catch (e2: Exception) {
                    Timber.e("Server return wrong data type. Expect int value")
                    0
                }
            }
        }
    }

    /**
     * Makes the same two attempts as DefaultIntAdapter, but the last fallback is null.
     */
    private class NullableIntAdapter : JsonDeserializer<Int?> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Int? {
            return try {
                json.asInt
            } catch (e: Exception) {
                try {
                    json.toString().toInt()
                } catch (e2: Exception) {
                    Timber.e("Server return wrong data type. Expect int value")
                    null
                }
            }
        }
    }
    /**
     * asLong first, then the raw JSON text, then 0.
     */
    private class DefaultLongAdapter : JsonDeserializer<Long> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Long {
            return try {
                json.asLong
            } catch (e: Exception) {
                try {
                    json.toString().toLong()
                } catch (e2: Exception) {
                    Timber.e("Server return wrong data type. Expect long value")
                    0
                }
            }
        }
    }

    /**
     * Long counterpart of NullableIntAdapter, ending in null.
     */
    private class NullableLongAdapter : JsonDeserializer<Long?> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Long? {
            return try {
                json.asLong
            } catch (e: Exception) {
                try {
                    json.toString().toLong()
                } catch (e2: Exception) {
                    Timber.e("Server return wrong data type. Expect long value")
                    null
                }
            }
        }
    }

    /**
     * Makes a single attempt with asFloat; any failure is logged and yields null, with no retry on
     * the raw text.
     */
    private class NullableFloatAdapter : JsonDeserializer<Float?> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Float? {
            return try {
                json.asFloat
            } catch (e: Exception) {
                Timber.e("Server return wrong data type. Expect float value")
                null
            }
        }
    }

    /**
     * asFloat first, then the raw JSON text, then 0.0f.
     */
    private class DefaultFloatAdapter : JsonDeserializer<Float> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Float {
            return try {
                json.asFloat
            } catch (e: Exception) {
                try {
                    json.toString().toFloat()
                } catch (e2: Exception) {
                    Timber.e("Server return wrong data type. Expect float value")
                    0.0f
                }
            }
        }
    }

    /**
     * Makes a single attempt with asDouble; any failure is logged and yields null.
     */
    private class NullableDoubleAdapter : JsonDeserializer<Double?> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Double? {
            return try {
                json.asDouble
            } catch (e: Exception) {
                Timber.e("Server return wrong data type. Expect double value")
                null
            }
        }
    }

    /**
     * asDouble first, then the raw JSON text, then 0.0.
     */
    private class DefaultDoubleAdapter : JsonDeserializer<Double> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Double {
            return try {
                json.asDouble
            } catch (e: Exception) {
                try {
                    json.toString().toDouble()
                } catch (e2: Exception) {
                    Timber.e("Server return wrong data type. Expect double value")
                    0.0
                }
            }
        }
    }

    private class BooleanAdapter : JsonDeserializer<Boolean> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Boolean {
            return try {
                // asBoolean accepts true/false and strings, but reads every number as false, so a
                // number is true when it is 1 (1.0 once the value has passed through a map).
                if (json.isJsonPrimitive && json.asJsonPrimitive.isNumber) json.asDouble == 1.0 else json.asBoolean
            } catch (e: Exception) {
                // Reached when the element cannot be read as a boolean; its raw JSON text is
                // matched exactly, so only 1 and true give true, false gives false, and anything
                // else is logged and read as false.
                when (json.toString()) {
                    "1", "true" -> true
                    "false" -> false
                    else -> {
                        Timber.e("Server return wrong data type. Expect boolean value")
                        false
                    }
                }
            }
        }
    }
}
