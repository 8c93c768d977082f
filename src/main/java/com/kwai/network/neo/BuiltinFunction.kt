/*
 * Defines the built-in functions of a small expression language as shared singletons, each built
 * with its name and argument count. Two-argument calls arrive through call. The base call forwards
 * to callArgs, which the three-argument functions override. Results are loosely typed: Int inputs
 * stay Int where possible, other Numbers become Double, and the string tests and isNan return Int
 * 1 or 0 rather than Boolean. Block and Evalable arguments let while, if and eval run code lazily
 * against an EvalContext.
 */
package com.kwai.network.neo

import org.json.JSONException
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

abstract class BuiltinFunction : NativeFunctionBase {

    /**
     * Passes name and argc through with two zero arguments and always sets the lowest flag bit, so
     * flags 0 becomes 1 and flags 2 becomes 3.
     */
    constructor(name: String, argc: Int, flags: Int = 0) : super(name, 0, 0, argc, flags or 1)

    @Ob.c_2
    @Throws(JSONException::class)
    override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
        // Forwards both arguments as a two-element vararg. A subclass must override either call or
        // callArgs, or the base callArgs throws.
        return callArgs(ctx, arg0, arg1)
    }

    @Throws(JSONException::class)
    open fun callArgs(ctx: EvalContext?, vararg args: Any?): Any? {
        throw IllegalStateException("argc>2 not implemented")
    }

    companion object {
        /**
         * Shared by every RANDOM call and null until the first call creates it.
         */
        @JvmField
        var randomGenerator: gc.f_2? = null
        @JvmField
        val MAX: BuiltinFunction = object : BuiltinFunction("max", 2) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                // Two Ints keep Int type, so max(3, 7) returns Int 7.
                if (arg0 is Int && arg1 is Int) {
                    return max((arg0 as Int?)!!, (arg1 as Int?)!!)
                }
                // With at least one Number, a null partner is ignored and the other argument is
                // returned unchanged, so max(null, 5) gives 5. Otherwise both widen to Double, so
                // max(3, 2.5) gives 3.0. Two nulls or two non-numbers throw.
                if (arg0 is Number || arg1 is Number) {
                    return if (arg0 == null) arg1
                    else if (arg1 == null) arg0
                    else max(
                        (arg0 as Number?)!!.toDouble(),
                        (arg1 as Number?)!!.toDouble()
                    )
                }
                throw IllegalArgumentException("max $arg0,$arg1")
            }
        }
        @JvmField
        val MIN: BuiltinFunction = object : BuiltinFunction("min", 2) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                if (arg0 is Int && arg1 is Int) {
                    return min((arg0 as Int?)!!, (arg1 as Int?)!!)
                }
                // Follows the same rules as max: min(null, 4) returns 4 and min(1, 0.5) returns
                // Double 0.5.
                if (arg0 is Number || arg1 is Number) {
                    return if (arg0 == null) arg1
                    else if (arg1 == null) arg0
                    else min(
                        (arg0 as Number?)!!.toDouble(),
                        (arg1 as Number?)!!.toDouble()
                    )
                }
                throw IllegalArgumentException("min $arg0,$arg1")
            }
        }
        @JvmField
        val ROUND: BuiltinFunction = object : BuiltinFunction("round", 1) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                if (arg0 is Int) {
                    return arg0
                }
                if (arg0 is Number) {
                    // Math.rint rounds halves to the even neighbour, so 2.5 gives 2 and 3.5 gives
                    // 4.
                    val res: Double = Math.rint((arg0 as Number?)!!.toDouble())
                    // Results inside the Int range come back as Int. Larger ones such as 3e10 stay
                    // Double, and NaN fails both comparisons, so it is returned as Double NaN.
                    return if (res <= Int.MAX_VALUE && res >= Int.MIN_VALUE) return res
                        .toInt() else return res
                }
                return throw IllegalArgumentException("round $arg0")
            }
        }
        @JvmField
        val CEIL: BuiltinFunction = object : BuiltinFunction("ceil", 1) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                if (arg0 is Int) {
                    return arg0
                }
                if (arg0 is Number) {
                    // Rounds toward positive infinity, so -1.2 gives -1 and 1.2 gives 2, then
                    // narrows to Int under the same range check as round.
                    val res: Double = ceil((arg0 as Number?)!!.toDouble())
                    return if (res <= Int.MAX_VALUE && res >= Int.MIN_VALUE) return res
                        .toInt() else return res
                }
                return throw IllegalArgumentException("ceil $arg0")
            }
        }
        @JvmField
        val FLOOR: BuiltinFunction = object : BuiltinFunction("floor", 1) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                if (arg0 is Int) {
                    return arg0
                }
                if (arg0 is Number) {
                    // Rounds toward negative infinity, so -1.2 gives -2. Out-of-range results stay
                    // Double.
                    val res: Double = floor((arg0 as Number?)!!.toDouble())
                    return if (res <= Int.MAX_VALUE && res >= Int.MIN_VALUE) {
                        res.toInt()
                    } else return res
                }
                return throw IllegalArgumentException("floor $arg0")
            }
        }
        @JvmField
        val ABS: BuiltinFunction = object : BuiltinFunction("abs", 1) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                if (arg0 is Int) {
                    // Int input keeps Int type. Any other Number comes back as a Double, so
                    // abs(-2L) gives 2.0.
                    return abs((arg0 as Int?)!!)
                }
                if (arg0 is Number) {
                    return abs((arg0 as Number?)!!.toDouble())
                }
                return throw IllegalArgumentException("abs $arg0")
            }
        }
        @JvmField
        val IS_NAN: BuiltinFunction = object : BuiltinFunction("isNan", 1) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                // Ints are never NaN, and null or non-numeric input answers 0 rather than
                // throwing.
                if (arg0 is Int) {
                    return 0
                } else if (arg0 is Number) {
                    return if ((arg0 as Number?)!!.toDouble().isNaN()) 1 else 0
                }
                return 0
            }
        }
        @JvmField
        val CONTAINS: BuiltinFunction = object :
            BuiltinFunction("contains", 2) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                // If arg1 is null the answer is 0 whatever arg0 is. If arg1 is a string, a null
                // arg0 gives 0 and a non-string arg0 throws IllegalArgumentException from require.
                if (arg1 is String) {
                    if (arg0 is String) {
                        return if ((arg0 as String?)!!.contains(
                                (arg1 as String?)!!
                            )
                        ) 1 else 0
                    }
                    require(arg0 == null) { "contains() must be string: $arg0" }
                    return 0
                }
                require(arg1 == null) { "contains() must be string: $arg1" }
                return 0
            }
        }
        @JvmField
        val STARTS_WITH: BuiltinFunction = object :
            BuiltinFunction("startsWith", 2) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                // Follows the same null and type rules as contains, so startsWith("abc", "ab")
                // gives 1 and startsWith(null, "ab") gives 0.
                if (arg1 is String) {
                    if (arg0 is String) {
                        return if ((arg0 as String?)!!.startsWith((arg1 as String?)!!)) 1 else 0
                    }
                    require(arg0 == null) { "startsWith() must be string: $arg0" }
                    return 0
                }
                require(arg1 == null) { "startsWith() must be string: $arg1" }
                return 0
            }
        }
        @JvmField
        val ENDS_WITH: BuiltinFunction = object :
            BuiltinFunction("endsWith", 2) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                // Follows the same null and type rules as contains, so endsWith("abc", "bc") gives
                // 1.
                if (arg1 is String) {
                    if (arg0 is String) {
                        return if ((arg0 as String?)!!.endsWith((arg1 as String?)!!)) 1 else 0
                    }
                    require(arg0 == null) { "endsWith() must be string: $arg0" }
                    return 0
                }
                require(arg1 == null) { "endsWith() must be string: $arg1" }
                return 0
            }
        }
        @JvmField
        val TO_UPPER_CASE: BuiltinFunction = object :
            BuiltinFunction("toUpperCase", 1) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                if (arg0 is String) {
                    // Uses the default locale, so results can differ between locales. Null passes
                    // through as null and other types throw.
                    return (arg0 as String?)!!.uppercase(Locale.getDefault())
                } else {
                    require(arg0 == null) { "toUpperCase() must be string: $arg0" }
                    return null
                }
            }
        }
        @JvmField
        val TO_LOWER_CASE: BuiltinFunction = object :
            BuiltinFunction("toLowerCase", 1) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                if (arg0 is String) {
                    // Uses the default locale, like toUpperCase. Null gives null and non-strings
                    // throw.
                    return (arg0 as String?)!!.lowercase(Locale.getDefault())
                } else {
                    require(arg0 == null) { "toLowerCase() must be string: $arg0" }
                    return null
                }
            }
        }
        @JvmField
        val SPLIT: BuiltinFunction = object : BuiltinFunction("split", 2) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                // The separator must be a non-null String, since null also fails this check. It is
                // compiled as a regular expression, so "." matches any character.
                require(arg1 is String) { "split() must be string: $arg1" }
                // A null source returns null. For example, split("a,b,,", ",") yields an array of
                // a and b, and a separator of "." matches every character and so yields an empty
                // array.
                if (arg0 is String) {
                    // Splits by a regular expression and drops trailing empty parts
                    return arg0.split(arg1.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                }
                require(arg0 == null) { "split() must be string: $arg0" }
                return null
            }
        }
        @JvmField
        val REPLACE: BuiltinFunction = object : BuiltinFunction("replace", 3) {
            override fun callArgs(ctx: EvalContext?, vararg args: Any?): Any? {
                // A null source string short-circuits to null before the other two arguments are
                // checked.
                if (args[0] == null) {
                    return null
                }
                if (args[0] is String && args[1] is String && args[2] is String) {
                    // String.replace with String arguments replaces every literal occurrence, not
                    // a regex match, so replace("a.a", ".", "-") gives "a-a".
                    return (args[0] as String?)!!.replace(
                        (args[1] as String?)!!,
                        (args[2] as String?)!!
                    )
                }
                throw IllegalArgumentException("replace() must be string: " + args[0] + ", " + args[1] + ", " + args[2])
            }
        }
        @JvmField
        val WHILE: BuiltinFunction = object : BuiltinFunction("while", 2) {
            @Throws(JSONException::class)
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                // The condition and the body must both be Block values so they can be evaluated
                // again on every pass.
                if (arg0 !is Block || arg1 !is Block) {
                    throw IllegalArgumentException("while() arg must be a block")
                }
                var result: Any? = null
                while (true) {
                    val cond = arg0.eval(ctx, "while()")
                    // Non-zero numbers (NaN included), non-empty strings, true and any other
                    // non-null object count as true. 0, 0.0, the empty string, false and null end
                    // the loop.
                    val truthy = when (cond) {
                        is Int -> cond != 0
                        is Number -> cond.toDouble() != 0.0
                        is String -> cond.length > 0
                        is Boolean -> cond
                        null -> false
                        else -> true
                    }
                    if (!truthy) {
                        // Returns the body's last result, or null when the condition is false on
                        // the first check. The loop has no iteration cap.
                        return result
                    }
                    result = arg1.eval(ctx, "while{}")
                }
            }
        }
        @JvmField
        val TO_STRING: BuiltinFunction =
            object : BuiltinFunction("toString", 1) {
                override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                    // Null becomes the empty string rather than "null".
                    return arg0?.toString() ?: ""
                }
            }
        @JvmField
        val TO_INT: BuiltinFunction = object : BuiltinFunction("toInt", 1) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                // Numbers truncate toward zero, so 2.9 gives 2, and booleans give 1 or 0. Other
                // values go through toString().toInt(), so "1.5" throws NumberFormatException.
                return if (arg0 == null) 0
                else if (arg0 is Number) (arg0 as Number?)!!.toInt()
                else if (arg0 is Boolean) if ((arg0 as Boolean?) == true) 1 else 0
                else arg0.toString().toInt()
            }
        }
        @JvmField
        val TO_DOUBLE: BuiltinFunction = object : BuiltinFunction("toDouble", 1) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                return if (arg0 == null) 0
                else if (arg0 is Number) (arg0 as Number?)!!.toDouble()
                else if (arg0 is Boolean) if ((arg0 as Boolean?) == true) 1.0 else 0.0
                else arg0.toString().toDouble()
            }
        }
        @JvmField
        val TO_BOOL: BuiltinFunction = object : BuiltinFunction("toBool", 1) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                // Uses the same truthiness as while but returns a Boolean. NaN is not equal to 0.0
                // and so counts as true.
                return when (arg0) {
                    is Int -> arg0 != 0
                    is Number -> arg0.toDouble() != 0.0
                    is String -> arg0.length > 0
                    is Boolean -> arg0
                    null -> false
                    else -> true
                }
            }
        }
        @JvmField
        val TIME: BuiltinFunction = object : BuiltinFunction("time", 0) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                // Returns seconds since the epoch as a Double with milliseconds kept as the
                // fraction, so 1500 ms gives 1.5.
                return System.currentTimeMillis() / 1000.0
            }
        }
        @JvmField
        val PRINT: BuiltinFunction = object : BuiltinFunction("print", 1) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                // Ignores its argument and returns 1 without producing output.
                return 1
            }
        }
        @JvmField
        val EVAL: BuiltinFunction = object : BuiltinFunction("eval", 1) {
            @Throws(JSONException::class)
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                if (arg0 !is Evalable) {
                    throw IllegalArgumentException("eval() must be block: $arg0")
                }
                // Runs the Evalable against the caller's own context, unlike eval2, which builds a
                // separate one.
                return arg0.eval(ctx, "eval")
            }
        }
        @JvmField
        val EVAL2: BuiltinFunction = object : BuiltinFunction("eval2", 2) {
            @Throws(JSONException::class)
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                if (arg0 !is Evalable) {
                    throw IllegalArgumentException("eval2() must be block: $arg0")
                }
                // The fresh context holds the same variables reference as the caller but takes
                // arg1 as its value. The block sees arg1 as the current value, and the caller's
                // value field stays untouched. ctx must not be null.
                val localCtx = EvalContext()
                localCtx.value = ctx!!.value
                if (ctx.variables != null) {
                    localCtx.variables = ctx.variables
                }
                localCtx.value = arg1
                return arg0.eval(localCtx, "eval2")
            }
        }
        @JvmField
        val IF: BuiltinFunction = object : BuiltinFunction("if", 3) {
            @Throws(JSONException::class)
            override fun callArgs(ctx: EvalContext?, vararg args: Any?): Any? {
                // Truthiness matches while and toBool: non-zero numbers, non-empty strings, true
                // and any other non-null object pass.
                val pInc: Boolean = if (args[0] is Int) (args[0] as Int?) != 0
                else if (args[0] is Number) ((args[0] as Number?)!!
                    .toDouble() != 0.0)
                else if (args[0] is String) (args[0] as String?)!!
                    .length > 0
                else if (args[0] is Boolean) {
                    (args[0] as Boolean?)!!
                } else {
                    args[0] != null
                }
                // Only the chosen branch is evaluated, and only if it is Evalable. Plain values
                // are returned as they are, so if(0, a, 5) gives 5 without touching a.
                if (pInc) {
                    return if ((args[1] is Evalable)) (args[1] as Evalable?)!!
                        .eval(ctx, "if")
                    else args[1]
                } else {
                    return if (args[2] is Evalable) (args[2] as Evalable?)!!
                        .eval(ctx, "if.else")
                    else args[2]
                }
            }
        }
        @JvmField
        val COALESCE: BuiltinFunction = object : BuiltinFunction("coalesce", 2) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                // Only null falls back. 0, false and the empty string are returned as they are.
                return arg0 ?: arg1
            }
        }
        @JvmField
        val COMPARE_VERSION: BuiltinFunction = object :
            BuiltinFunction("compareVersion", 2) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                // Null sorts before any non-null version: two nulls give 0, null first gives -1,
                // and null second gives 1.
                if (arg0 == null) {
                    return if (arg1 == null) 0 else -1
                } else if (arg1 == null) {
                    return 1
                } else if (arg0 is String && arg1 is String) {
                    // Both arguments are strings here, and the ordering comes from
                    // VersionComparator. Non-string pairs fall through to the exception below.
                    return (arg0 as String?)?.let {
                        (arg1 as String?)?.let {
                            VersionComparator.compare(
                                arg0,
                                arg1
                            )
                        }
                    }
                }
                throw IllegalArgumentException("compareVersion $arg0,$arg1 is not supported")
            }
        }
        @JvmField
        val RANDOM: BuiltinFunction = object : BuiltinFunction("random", 1) {
            override fun call(ctx: EvalContext?, arg0: Any?, arg1: Any?): Any? {
                // The bound must be an Int. Any other type, including null, throws
                // ClassCastException from this cast.
                val intValue = arg0 as Int
                // On the first call the generator is created by passing the current time in
                // milliseconds to M4.e_2.a. Later calls reuse it.
                if (randomGenerator == null) {
                    randomGenerator = M4.e_2.a(System.currentTimeMillis())
                }
                return randomGenerator!!.d(intValue)
            }
        }
    }
}
