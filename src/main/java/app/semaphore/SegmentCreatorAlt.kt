/*
 * Holds a reusable function that builds a SemaphoreSegment from a Long id and a possibly null
 * previous segment, with 0 as the fixed third argument.
 */
package app.semaphore

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to `createSegment`, shared through [INSTANCE].
 */
class SegmentCreatorAlt(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(fst: Long, snd: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(fst, snd, 0)
    }

    companion object {
        /**
         * Being a JvmField, INSTANCE is read as a static field, and callers use this one shared
         * object instead of allocating new ones.
         */
        @JvmField
        val INSTANCE = SegmentCreatorAlt(
            2, Semaphores::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
