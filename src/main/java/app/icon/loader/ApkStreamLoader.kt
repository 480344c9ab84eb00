package app.icon.loader

import android.content.res.Resources
import android.util.Log
import app.log.AppLog2
import app.util.crypto.decrypt2
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.xfm.og.StringDecoder
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * Fetches resources from an APK file as an InputStream.
 *
 * Responsible for finding and opening the InputStream for a specific named resource
 * within an APK file.
 */
class ApkStreamLoader : ModelLoader<AppIconKey, InputStream> {

    /**
     * Builds the load data for the model, keyed by the model itself and fetched by an [ApkStreamFetcher].
     *
     * @param model The AppIconKey describing the APK and resource.
     * @param width The desired width (ignored).
     * @param height The desired height (ignored).
     * @param options The loading options (ignored).
     * @return The load data for the APK resource stream.
     */
    override fun buildLoadData(model: AppIconKey, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> {
        return ModelLoader.LoadData(ObjectKey(model), ApkStreamFetcher(model))
    }

    /**
     * Determines if this loader can handle the AppIconKey model.
     *
     * @param model The AppIconKey describing the APK and resource.
     * @return Always true.
     */
    override fun handles(model: AppIconKey): Boolean {
        return true
    }

    /**
     * Factory for creating ApkStreamLoader instances.
     */
    class Factory : ModelLoaderFactory<AppIconKey, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AppIconKey, InputStream> {
            return ApkStreamLoader()
        }

        override fun teardown() {
            // No-op
        }
    }

    /**
     * Fetcher responsible for opening an APK ZipFile and getting the InputStream for a resource.
     * Manages the ZipFile and InputStream lifecycle.
     *
     * @param model The AppIconKey describing the APK and resource.
     */
    class ApkStreamFetcher(private val model: AppIconKey) : DataFetcher<InputStream> {
        private var zipFile: ZipFile? = null
        private var stream: InputStream? = null

        /**
         * Opens the APK ZipFile and attempts to find and open the InputStream for the resource entry.
         *
         * @param priority The load priority (ignored).
         * @param callback Callback to be notified of the result (InputStream or error).
         */
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val file: ZipFile
            val entry: ZipEntry?
            val inputStream: InputStream

            // Open the ZipFile
            try {
                file = ZipFile(File(model.sourcePath))
            } catch (e: Exception) {
                if (AppLog2.isLoggable(decrypt2(byteArrayOf(), 31), Log.DEBUG)) {
                    AppLog2.logError(StringDecoder.decode(byteArrayOf(), 110), decrypt2(byteArrayOf(), 218), e)
                }
                callback.onLoadFailed(e)
                return
            }
            // Store the ZipFile for closing later
            this.zipFile = file

            // Get the ZipEntry
            try {
                // Find the entry within the ZipFile
                entry = file.getEntry(model.packageName)
            } catch (e: Exception) {
                if (AppLog2.isLoggable(decrypt2(byteArrayOf(), 77), Log.DEBUG)) {
                    AppLog2.logError(
                        StringDecoder.decode(byteArrayOf(), 206),
                        StringDecoder.decode(byteArrayOf(), 108) + model.packageName + StringDecoder.decode(byteArrayOf(), 98),
                        e
                    )
                }
                callback.onLoadFailed(e)
                return
            }

            // Check if entry was found
            if (entry == null) {
                val errorMessage = decrypt2(byteArrayOf(), 147) + model.packageName + StringDecoder.decode(byteArrayOf(), 70)
                if (AppLog2.isLoggable(decrypt2(byteArrayOf(), 33), Log.DEBUG)) {
                    AppLog2.logDebugLegacy(decrypt2(byteArrayOf(), 128), errorMessage)
                }
                callback.onLoadFailed(Resources.NotFoundException(errorMessage)) // Use standard Android exception
                return
            }

            // Open the InputStream for the entry
            try {
                // Get the InputStream for the found entry
                inputStream = file.getInputStream(entry)
            } catch (e: Exception) {
                if (AppLog2.isLoggable(StringDecoder.decode(byteArrayOf(), 213), Log.DEBUG)) {
                    AppLog2.logError(
                        StringDecoder.decode(byteArrayOf(), 19),
                        decrypt2(byteArrayOf(), 127) + model.packageName + StringDecoder.decode(byteArrayOf(), 141),
                        e
                    )
                }
                callback.onLoadFailed(e)
                return
            }

            // Store the stream for closing later and notify the callback with success
            stream = inputStream
            callback.onDataReady(inputStream)
        }

        /**
         * Closes the InputStream and ZipFile.
         */
        override fun cleanup() {
            try {
                // Close the stream if it's not null
                stream?.close()
            } catch (e: Exception) {
                // Ignore
            }
            try {
                // Close the ZipFile if it's not null
                zipFile?.close()
            } catch (e: Exception) {
                // Ignore
            }
        }

        /**
         * Cancelling is not supported; does nothing.
         */
        override fun cancel() {
            // no-op
        }

        /**
         * Returns the data class handled by this fetcher (InputStream).
         *
         * @return The InputStream class.
         */
        override fun getDataClass(): Class<InputStream> {
            return InputStream::class.java
        }

        /**
         * Returns the fetcher's data source (LOCAL).
         *
         * @return The data source enum constant.
         */
        override fun getDataSource(): DataSource {
            return DataSource.LOCAL // Data is retrieved locally from the APK file
        }
    }

    companion object {
        @JvmField
        val TAG = decrypt2(byteArrayOf(), 72)
    }
}
