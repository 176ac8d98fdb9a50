// Stand-in for MMKV (com.tencent.mmkv), written from this app's callers (mmkv/*.kt). The served MMKV
// is native-only, so this keeps each instance's key-value data in memory and writes it to the file
// <filesDir>/mmkv/<id> after every change, so the data survives a restart of the app. One instance
// exists per id in the process, so every caller of the same id sees the same data. It is also its
// own SharedPreferences and SharedPreferences.Editor: every put/remove is written at once, so
// apply() and commit() have nothing left to do.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class MMKV private constructor(private val mmapID: String) : SharedPreferences, SharedPreferences.Editor {

    private val values = LinkedHashMap<String, Any>()
    private var file: File? = null
    private val listeners = LinkedHashSet<SharedPreferences.OnSharedPreferenceChangeListener>()

    // ---- MMKV API ----

    fun encode(key: String, value: String?): Boolean {
        if (value == null) {
            removeValuesForKeys(arrayOf(key))
        } else {
            store(key, value)
        }
        return true
    }

    fun encode(key: String, value: Boolean): Boolean {
        store(key, value)
        return true
    }

    fun decodeString(key: String): String? = synchronized(this) { values[key] as? String }

    fun decodeString(key: String, defaultValue: String): String = decodeString(key) ?: defaultValue

    fun decodeBool(key: String, defaultValue: Boolean): Boolean =
        synchronized(this) { values[key] as? Boolean } ?: defaultValue

    fun removeValuesForKeys(arrKeys: Array<String>) {
        val removed = ArrayList<String>()
        synchronized(this) {
            for (key in arrKeys) {
                if (values.remove(key) != null) removed.add(key)
            }
            if (removed.isNotEmpty()) save()
        }
        removed.forEach { notifyChanged(it) }
    }

    // ---- SharedPreferences ----

    override fun getAll(): MutableMap<String, *> = synchronized(this) {
        // Copies every entry, string sets included, so changing the result leaves the store as it
        // is; MMKV itself throws UnsupportedOperationException from getAll().
        val copy = HashMap<String, Any>()
        for ((k, v) in values) copy[k] = if (v is Set<*>) HashSet(v) else v
        copy
    }

    override fun getString(key: String, defValue: String?): String? = decodeString(key) ?: defValue

    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? =
        synchronized(this) { (values[key] as? Set<String>)?.let { HashSet(it) } } ?: defValues

    override fun getInt(key: String, defValue: Int): Int = synchronized(this) { values[key] as? Int } ?: defValue

    override fun getLong(key: String, defValue: Long): Long = synchronized(this) { values[key] as? Long } ?: defValue

    override fun getFloat(key: String, defValue: Float): Float = synchronized(this) { values[key] as? Float } ?: defValue

    override fun getBoolean(key: String, defValue: Boolean): Boolean = decodeBool(key, defValue)

    override fun contains(key: String): Boolean = synchronized(this) { values.containsKey(key) }

    override fun edit(): SharedPreferences.Editor = this

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        // Listeners are kept and called on the calling thread after each put, and after each
        // removal of a key that was present; MMKV itself throws UnsupportedOperationException here
        // and never notifies anyone.
        synchronized(listeners) { listeners.add(listener) }
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    // ---- SharedPreferences.Editor ----

    override fun putString(key: String, value: String?): SharedPreferences.Editor {
        encode(key, value)
        return this
    }

    override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor {
        if (values == null) removeValuesForKeys(arrayOf(key)) else store(key, HashSet(values))
        return this
    }

    override fun putInt(key: String, value: Int): SharedPreferences.Editor {
        store(key, value)
        return this
    }

    override fun putLong(key: String, value: Long): SharedPreferences.Editor {
        store(key, value)
        return this
    }

    override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
        store(key, value)
        return this
    }

    override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
        encode(key, value)
        return this
    }

    override fun remove(key: String): SharedPreferences.Editor {
        removeValuesForKeys(arrayOf(key))
        return this
    }

    override fun clear(): SharedPreferences.Editor {
        val keys = synchronized(this) { values.keys.toTypedArray() }
        removeValuesForKeys(keys)
        return this
    }

    override fun commit(): Boolean = true

    override fun apply() {}

    // ---- storage ----

    private fun store(key: String, value: Any) {
        synchronized(this) {
            values[key] = value
            save()
        }
        notifyChanged(key)
    }

    private fun notifyChanged(key: String) {
        val copy = synchronized(listeners) { listeners.toList() }
        copy.forEach { it.onSharedPreferenceChanged(this, key) }
    }

    /** Points this instance at <root>/<id> and loads what that file holds (nothing if it is absent). */
    private fun bind(root: File) {
        synchronized(this) {
            val target = File(root, mmapID)
            if (target == file) return
            file = target
            values.clear()
            if (target.isFile) {
                try {
                    load(target)
                } catch (e: IOException) {
                    values.clear()
                }
            }
        }
    }

    private fun load(source: File) {
        // Reads this stub's own layout, not MMKV's file format: a 4-byte entry count, then for
        // each entry a length-prefixed UTF-8 key, a type byte and the value. For example, the
        // single Boolean entry "a" = true is stored as the int 1, the int 1, the one byte of "a",
        // the type byte 2 and the boolean byte 1.
        DataInputStream(FileInputStream(source).buffered()).use { input ->
            val count = input.readInt()
            repeat(count) {
                val key = readText(input)
                val value: Any = when (val type = input.readByte().toInt()) {
                    TYPE_STRING -> readText(input)
                    TYPE_BOOLEAN -> input.readBoolean()
                    TYPE_INT -> input.readInt()
                    TYPE_LONG -> input.readLong()
                    TYPE_FLOAT -> input.readFloat()
                    TYPE_STRING_SET -> HashSet<String>().apply {
                        repeat(input.readInt()) { add(readText(input)) }
                    }
                    else -> throw IOException("unknown value type $type in $source")
                }
                values[key] = value
            }
        }
    }

    /** Writes all values to a temporary file and renames it over the store, so a crash never leaves half a file. */
    private fun save() {
        val target = file ?: return
        target.parentFile?.mkdirs()
        val tmp = File(target.path + ".tmp")
        DataOutputStream(FileOutputStream(tmp).buffered()).use { out ->
            out.writeInt(values.size)
            for ((key, value) in values) {
                writeText(out, key)
                when (value) {
                    is String -> { out.writeByte(TYPE_STRING); writeText(out, value) }
                    is Boolean -> { out.writeByte(TYPE_BOOLEAN); out.writeBoolean(value) }
                    is Int -> { out.writeByte(TYPE_INT); out.writeInt(value) }
                    is Long -> { out.writeByte(TYPE_LONG); out.writeLong(value) }
                    is Float -> { out.writeByte(TYPE_FLOAT); out.writeFloat(value) }
                    is Set<*> -> {
                        out.writeByte(TYPE_STRING_SET)
                        out.writeInt(value.size)
                        value.forEach { writeText(out, it as String) }
                    }
                }
            }
        }
        if (!tmp.renameTo(target)) {
            target.delete()
            if (!tmp.renameTo(target)) throw IOException("cannot write $target")
        }
    }

    companion object {
        private const val DEFAULT_ID = "mmkv.default"
        private const val TYPE_STRING = 1
        private const val TYPE_BOOLEAN = 2
        private const val TYPE_INT = 3
        private const val TYPE_LONG = 4
        private const val TYPE_FLOAT = 5
        private const val TYPE_STRING_SET = 6

        private var rootDir: File? = null
        private val instances = HashMap<String, MMKV>()

        /**
         * Sets the store directory to <filesDir>/mmkv and returns its path. Instances made before
         * are pointed at the new directory (and reload from it) when it differs.
         */
        @JvmStatic
        fun initialize(context: Context): String {
            val root = File(context.filesDir, "mmkv")
            root.mkdirs()
            synchronized(instances) {
                rootDir = root
                instances.values.forEach { it.bind(root) }
            }
            return root.absolutePath
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID(DEFAULT_ID)

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV = synchronized(instances) {
            val root = rootDir ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            instances.getOrPut(mmapID) { MMKV(mmapID).also { it.bind(root) } }
        }

        private fun readText(input: DataInputStream): String {
            val bytes = ByteArray(input.readInt())
            input.readFully(bytes)
            return String(bytes, Charsets.UTF_8)
        }

        private fun writeText(out: DataOutputStream, text: String) {
            val bytes = text.toByteArray(Charsets.UTF_8)
            out.writeInt(bytes.size)
            out.write(bytes)
        }
    }
}
