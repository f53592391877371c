/*
 * A no-argument function that always returns null, with one shared instance in NULL_CALLBACK.
 */
package app.keyinput

class NullLambda: () -> Any? {

    override fun invoke(): Any? {
        return null
    }

    companion object {
        @JvmField
        val NULL_CALLBACK = NullLambda()
    }
}
