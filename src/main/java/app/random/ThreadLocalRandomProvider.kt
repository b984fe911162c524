/*
 * Supplies the calling thread's ThreadLocalRandom as the Random instance used by
 * RandomProviderBase.
 */
package app.random

import app.random.base.RandomProviderBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomProvider : RandomProviderBase() {

    override fun createRandom(): Random = ThreadLocalRandom.current()
}
