/*
 * Implements Cache on top of an LruJournal in the given directory, storing each key under a hashed
 * entry name. Every entry holds two files, metadata at index 0 and data at index 1, which is why
 * the journal gets valueCount 2. EntrySnapshot and EntryEditor wrap the journal's snapshot and
 * editor, and each can produce the other.
 */
package disk.cache

import app.cache.Cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

internal class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher,
) : Cache {

    private val journal = LruJournal(
        fileSystem = fileSystem,
        directory = directory,
        dispatcher = cleanupDispatcher,
        maxSize = maxSize,
        appVersion = 1,
        valueCount = 2,
    )

    override fun get(key: String): Cache.Snapshot? {
        // Returns null when the journal yields no snapshot for the hashed key.
        return journal.get(hashKey(key))?.let(::EntrySnapshot)
    }

    override fun edit(key: String): Cache.Editor? {
        return journal.edit(hashKey(key))?.let(::EntryEditor)
    }

    /** Turns the key into the name of its journal entry. */
    private fun hashKey(key: String): String {
        return key.encodeUtf8().B().l()
    }

    companion object {
        /**
         * METADATA and DATA are file indexes within an entry and must stay below valueCount.
         */
        private const val METADATA = 0
        private const val DATA = 1
    }

    private class EntryEditor(
        private val editor: LruJournal.Editor,
    ) : Cache.Editor {

        override fun abort() {
            editor.abort()
        }

        override fun getSnapshot(): EntrySnapshot? {
            return editor.snapshot()?.let(::EntrySnapshot)
        }

        override fun getData(): Path {
            return editor.file(DATA)
        }

        override fun getMetadata(): Path {
            return editor.file(METADATA)
        }
    }

    private class EntrySnapshot(
        private val snapshot: LruJournal.Snapshot,
    ) : Cache.Snapshot {

        override fun edit(): EntryEditor? {
            return snapshot.edit()?.let(::EntryEditor)
        }

        override fun getData(): Path {
            return snapshot.file(DATA)
        }

        override fun getMetadata(): Path {
            return snapshot.file(METADATA)
        }

        override fun close() {
            // Forwards to the journal snapshot; the wrapper keeps no state.
            snapshot.close()
        }
    }
}
