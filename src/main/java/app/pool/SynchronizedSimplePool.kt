/*
 * Makes SimplePool safe across threads by guarding acquire and release with one shared lock
 * object.
 */
package app.pool

import androidx.core.util.Pools

class SynchronizedSimplePool(maxPoolSize: Int) : Pools.SimplePool<Any>(maxPoolSize) {
  @JvmField
  val lock = Any()
  override fun release(instance: Any): Boolean {
    synchronized(lock) { return super.release(instance) }
  }

  override fun acquire(): Any? {
    synchronized(lock) { return super.acquire() }
  }
}
