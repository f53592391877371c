@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import com.bumptech.glide.c_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Run a suspending [block] with a provided [receiver]
 */
class SuspendBlockInvoker<R>(
    @JvmField val block: Function2<R?, Continuation<Any?>, Any?>,
    @JvmField val receiver: R?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<Any?>, Any?> {
    // State of the coroutine: 0 before the block starts, 1 once it has been invoked
    @JvmField
    var label: Int = 0

    /**
     * The value argument is ignored; the copy gets the stored receiver rather than the scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SuspendBlockInvoker<R>(block, receiver, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<Any?>): Any? {
        // Each invoke runs on a fresh copy starting at label 0, so this instance's state is never
        // reused between calls.
        return (create(p1, p2) as SuspendBlockInvoker<*>)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                c_2.Q(result)
                // Set before calling the block, so that a resume after the block suspends takes
                // branch 1 instead of running the block again.
                label = 1
                block(receiver, this) // Once finished, go to 1
            }
            1 -> {
                c_2.Q(result)
                result.getOrThrow() // Pass the result from the block as our final result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
