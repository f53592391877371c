/*
 * Supplies one shared two-argument function that builds a SemaphoreSegment from a Long and an
 * optional previous segment, always passing 0 as the third argument. Its reference metadata names
 * createSegment on Semaphores.
 */
package app.semaphore

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to `createSegment`, shared through [INSTANCE].
 */
class SegmentCreator(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(fst: Long, snd: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(fst, snd, 0)
    }

    companion object {
        /**
         * JvmField exposes INSTANCE as a plain static field, so every caller shares this single
         * object.
         */
        @JvmField
        val INSTANCE = SegmentCreator(
            2, Semaphores::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
