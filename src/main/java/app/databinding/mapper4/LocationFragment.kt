/*
 * Drives a screen that captures a photo, stamps it with location data and submits it through the
 * activity-scoped PhotoLocationStamper view model. On start it binds a cached ActionType, builds
 * one row per child node of the view model's info, registers the camera launcher and opens the
 * camera. Each row list pairs a node with its inflated binding, so later steps update the model
 * and the view together. Photo results fill the image rows and refresh a timestamp row. Location
 * rows are filled from a single fix and a reverse address search. Submit copies the typed text
 * into nodes, then runs addWatermark once an SDK callback succeeds.
 */
package app.databinding.mapper4

import android.content.Context
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.log.AppLog2
import app.cache.memory.TimedCache
import app.base.ui.BaseBindingFragment
import app.util2.setOnClickAction
import app.util2.showToast
import app.binding.model.ActionType
import app.doc.node.leaf.Node
import app.doc.node.leaf.ImageNode
import app.doc.node.leaf.LabelNode
import app.doc.node.leaf.ObjectNode
import app.doc.node.leaf.TextNode
import app.doc.node.leaf.ValueKind
import app.permission2.LocationHelper
import app.permission2.PermissionHelper
import app.binding.layout.ImageTextItemBinding
import app.main.feature.stamp.ui.databinding.InputItemBinding
import app.binding.layout.LinearLayoutBinding
import app.main.feature.stamp.ui.databinding.ObjectItemBinding
import app.main.feature.stamp.ui.databinding.TextItemBinding
import app.binding.route.RouteSearcher
import app.service2.ServiceLocator
import app.binding.action.ActionCallback
import app.binding.action.ActivityWrapper
import app.binding.action.SdkManager
import app.util.crypto.text.codec.decrypt2
import com.google.android.material.snackbar.Snackbar
import com.xfm.og.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationFragment : BaseBindingFragment<LinearLayoutBinding, PhotoLocationStamper>(com.mxw.sjtdzt.R.layout.m4p) {

    /**
     * Set before every camera launch and read back in handlePhotoResult, so a result always refers
     * to the most recent launch.
     */
    private var photoUri: Uri? = null
    private lateinit var photoLauncher: ActivityResultLauncher<Uri>
    /**
     * Set while a single location request is pending, so repeated taps cannot start a second
     * request.
     */
    private var locating = false
    /**
     * Holds the running watermark job; submit reads isActive to reject a second tap while it is
     * still working.
     */
    private var fetchJob: Job? = null

    private val infoRows = mutableListOf<Pair<TextNode, TextItemBinding>>()
    private val photoRows = mutableListOf<Pair<ImageNode, ImageTextItemBinding>>()
    private val dynamicRows = mutableListOf<Pair<ObjectNode, ObjectItemBinding>>()
    private val textRows = mutableListOf<Pair<LabelNode, InputItemBinding>>()

    /**
     * When binding fails the activity finishes and nothing else is set up.
     */
    override fun initViews() {
        if (!isSessionReady()) {
            requireActivity().finish()
            return
        }
        // Must run before any launch; photoLauncher is lateinit and would throw
        // UninitializedPropertyAccessException if launched first.
        registerPhotoLauncher()
        bindClickListeners()
        renderInfo()
        // Opens the camera once the layout has been posted.
        binding.root.postDelayed({ launchPhotoCapture() }, 0)
    }

    /**
     * Scoped to the activity, so the same instance, with its info and location, is shared across
     * fragments of that activity.
     */
    override fun createViewModel(): PhotoLocationStamper {
        return ViewModelProvider(requireActivity()).get(PhotoLocationStamper::class.java)
    }

    override fun getStatusBarDark(): Boolean? = true

    private fun renderInfo() {
        val node = viewModel.info
        binding.titleText.text = node.name
        node.children.forEach { action ->
            addRow(action)
        }
    }

    private fun addRow(action: Node) {
        val container = binding.rowsContainer
        // LABEL nodes are cast to TextNode and TEXT nodes to LabelNode in the add methods, and
        // each cast throws if the node's class differs.
        when (action.type()) {
            ValueKind.LABEL -> addTextRow(action, container)
            ValueKind.IMAGE -> addPhotoRow(action, container)
            ValueKind.OBJECT -> addDynamicRow(action, container)
            ValueKind.TEXT -> addInputRow(action, container)
            else -> AppLog2.logInfoLegacy(decrypt2(byteArrayOf(), 183), decrypt2(byteArrayOf(), 237))
        }
    }

    private fun addTextRow(action: Node, parent: LinearLayout) {
        val node = action as TextNode
        // attachToParent is true, so each row is appended to the container at once, in the same
        // order as the info children.
        val b = TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, true)
        // Joins children and the isComplete result with no separator; refreshTimestamp rebuilds
        // exactly this format.
        b.valueText.text = "${node.children}${node.isComplete()}"
        b.root.tag = node.children
        infoRows.add(node to b)
    }

    private fun addPhotoRow(action: Node, parent: LinearLayout) {
        val node = action as ImageNode
        val b = ImageTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, true)
        b.root.tag = decrypt2(byteArrayOf(), 151)
        photoRows.add(node to b)
        // Tapping the row retakes the photo into a freshly created URI.
        setOnClickAction(b.textView) {
            photoUri = viewModel.createImageUri(binding.root.context)
            photoLauncher.launch(photoUri)
        }
    }

    private fun addDynamicRow(action: Node, parent: LinearLayout) {
        val node = action as ObjectNode
        val b = ObjectItemBinding.inflate(LayoutInflater.from(parent.context), parent, true)
        b.valueText.text = "${node.children}"
        b.root.tag = node.children
        val pair = node to b
        // The node's children string selects which location action handleAction runs.
        setOnClickAction(b.rowLabel) { handleAction(node.children) }
        dynamicRows.add(pair)
    }

    private fun addInputRow(action: Node, parent: LinearLayout) {
        val node = action as LabelNode
        val b = InputItemBinding.inflate(LayoutInflater.from(parent.context), parent, true)
        b.label.text = "${node.children}"
        b.input.hint = node.hint()
        b.root.tag = node.children
        textRows.add(node to b)
    }

    private fun bindClickListeners() {
        // Inputs are copied into nodes first, so they are saved even when the tap is then rejected
        // by the job check or the camera check.
        setOnClickAction(binding.submitText) {
            collectInputs()
            if (fetchJob?.isActive == true) {
                showToast(StringDecoder.decode(byteArrayOf(), 62))
                return@setOnClickAction
            }
            if (!isCameraGranted()) return@setOnClickAction
            // requestSession runs only from the SDK callback's onSuccess.
            runWithPermission { requestSession(it.context) }
        }
        setOnClickAction(binding.closeIcon) { requireActivity().finish() }
    }

    // Returns false and asks for the permission when it is missing; the session then starts from the result.
    private fun isCameraGranted(): Boolean {
        val activity = requireActivity()
        val helper = PermissionHelper
        if (!helper.hasPermission(activity)) {
            helper.requestPermission(activity) { granted -> onPermissionResult(granted) }
            return false
        }
        return true
    }

    /**
     * A grant here calls requestSession directly, without going through runWithPermission.
     */
    private fun onPermissionResult(granted: Boolean) {
        val context = binding.root.context
        if (granted) {
            requestSession(context)
        } else {
            Snackbar.make(binding.root, decrypt2(byteArrayOf(), 33), Snackbar.LENGTH_SHORT)
                .setAction(StringDecoder.decode(byteArrayOf(), 45)) { PermissionHelper.openAppSettings(context) }
                .show()
        }
    }

    private fun registerPhotoLauncher() {
        photoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            handlePhotoResult(success)
        }
    }

    private fun isSessionReady(): Boolean {
        // The as? cast yields null when the entry is missing or is not an ActionType, and bindInfo
        // then decides readiness.
        val action = TimedCache.getInstance().get(decrypt2(byteArrayOf(), 170)) as? ActionType
        return viewModel.bindInfo(action)
    }

    private fun launchPhotoCapture() {
        photoUri = viewModel.createImageUri(binding.root.context)
        photoLauncher.launch(photoUri)
    }

    /**
     * Returns quietly on cancel, on a null URI or on an undecodable image. The same bitmap goes to
     * every photo row, and the timestamp is refreshed only after a successful decode.
     */
    private fun handlePhotoResult(success: Boolean) {
        try {
            if (!success || photoUri == null) return
            val ctx = binding.root.context
            val bitmap = viewModel.decodeRotatedBitmap(ctx, photoUri!!)
            if (bitmap == null) return

            photoRows.forEach { (node, itemBinding) ->
                node.setBitmap(bitmap)
                itemBinding.imageView.setImageBitmap(bitmap)
            }
            refreshTimestamp()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog2.logInfoLegacy(StringDecoder.decode(byteArrayOf(), 155), e.message ?: "")
            showToast(StringDecoder.decode(byteArrayOf(), 202))
        }
    }

    private fun runWithPermission(action: () -> Unit) {
        val manager = SdkManager
        val key = manager.prefix
        val secondKey = manager.sessionId
        val activity = requireActivity()
        // If onSuccess is never called, the passed action never runs.
        manager.sendEvent(key, secondKey, ActivityWrapper(activity), null, object : ActionCallback {
            override fun onSuccess() {
                action()
            }
        })
    }

    /**
     * Checks in order: permission, then location services, then a pending request; each failing
     * step prompts the user and stops.
     */
    private fun ensureLocationReady() {
        if (!hasLocationPermission()) {
            requestLocationPermission()
            return
        }
        if (!isLocationEnabled()) {
            showGpsSnackbar()
            return
        }
        if (locating) return
        startLocating()
    }

    private fun startLocating() {
        val ctx = binding.root.context
        // Cleared in the callback whatever it delivers, including null.
        locating = true
        // With a null fix, applyLocationToRows calls ensureLocationReady, which starts a new
        // request and sets locating. The following resolveAddress(null) then stops at the locating
        // check.
        LocationHelper.requestSingleLocation(ctx) { loc ->
            locating = false
            viewModel.location = loc
            applyLocationToRows(loc)
            resolveAddress(loc)
        }
    }

    private fun applyLocationToRows(loc: Location?) {
        if (loc == null) {
            ensureLocationReady()
            return
        }
        // Rows are matched on their children string. Longitude comes first, so lon 116.4 and lat
        // 39.9 give "116.4,39.9". Rows that match neither key stay unchanged.
        dynamicRows.forEach { (node, row) ->
            val location = when (node.children) {
                decrypt2(byteArrayOf(), 208) -> "${loc.longitude},${loc.latitude}"
                StringDecoder.decode(byteArrayOf(), 100) -> String.format(StringDecoder.decode(byteArrayOf(), 235), loc.altitude)
                else -> null
            }
            location?.let {
                node.setValue(it)
                row.rowLabel.text = it
                row.rowLabel.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 161)))
            }
        }
    }

    private fun collectInputs() {
        // Copies each EditText's current content into its LabelNode.
        textRows.forEach { (node, row) ->
            node.setText(row.input.text.toString())
        }
    }

    private fun warnIfNoLocation() {
        if (viewModel.location == null) {
            showToast(StringDecoder.decode(byteArrayOf(), 89))
        }
    }

    private fun resolveCurrentLocation() {
        resolveAddress(viewModel.location)
    }

    private fun handleAction(value: String) {
        when (value) {
            StringDecoder.decode(byteArrayOf(), 157) -> ensureLocationReady()
            decrypt2(byteArrayOf(), 180) -> warnIfNoLocation()
            StringDecoder.decode(byteArrayOf(), 129) -> resolveCurrentLocation()
        }
    }

    private fun refreshTimestamp() {
        // Uses the first info row whose children match; with no match it does nothing.
        val entry = infoRows.firstOrNull { it.first.children == StringDecoder.decode(byteArrayOf(), 201) } ?: return
        val value = LocationHelper.withTimestamp()
        entry.first.setText(value)
        entry.second.valueText.text = "${entry.first.children}${entry.first.isComplete()}"
    }

    private fun hasLocationPermission(): Boolean {
        return LocationHelper.hasLocationPermission(binding.root.context)
    }

    private fun isLocationEnabled(): Boolean {
        return LocationHelper.isLocationEnabled()
    }

    /**
     * Stops early on a null location, a missing RouteSearcher or a missing address row. The
     * label's text doubles as an in-progress marker: while it shows the loading text, further
     * calls return without searching.
     */
    private fun resolveAddress(loc: Location?) {
        if (loc == null) {
            ensureLocationReady()
            return
        }
        val svc = ServiceLocator.getService(RouteSearcher::class.java)
        if (svc == null) {
            showToast(decrypt2(byteArrayOf(), 97))
            return
        }
        val row = dynamicRows.firstOrNull { it.first.children == decrypt2(byteArrayOf(), 51) }
        if (row == null) {
            AppLog2.logInfoLegacy(StringDecoder.decode(byteArrayOf(), 122), StringDecoder.decode(byteArrayOf(), 99))
            return
        }
        val loading = decrypt2(byteArrayOf(), 43)
        val label = row.second.rowLabel
        if (label.text == loading) return
        label.text = loading
        viewModel.viewModelScope.launch {
            svc.search(loc.longitude, loc.latitude) {
                viewModel.onDataChanged(it)
                // The result is key and major joined by one space, shown in the row and stored in
                // its node.
                val result = it.key + " " + it.major + ""
                row.first.setValue(result)
                label.text = result
                label.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 254)))
            }
        }
    }

    private fun requestLocationPermission() {
        // Granted with services on starts locating, granted with services off prompts for GPS, and
        // a denial points to app settings.
        LocationHelper.requestLocationPermission(requireActivity()) { granted ->
            if (granted) {
                if (isLocationEnabled()) {
                    startLocating()
                } else {
                    showGpsSnackbar()
                }
            } else {
                showSettingsSnackbar()
            }
        }
    }

    /**
     * The toast shows the message on either outcome, and the activity finishes only on success.
     */
    private fun requestSession(context: Context) {
        fetchJob = viewModel.viewModelScope.launch {
            val (success, message) = viewModel.addWatermark(context)
            // Switches to the main thread for the toast and finish. activity?. skips finishing
            // when the fragment is no longer attached.
            withContext(Dispatchers.Main) {
                showToast(message)
                if (success) activity?.finish()
            }
        }
    }

    /**
     * The action opens the system location settings so services can be switched on.
     */
    private fun showGpsSnackbar() {
        Snackbar.make(binding.root, decrypt2(byteArrayOf(), 80), Snackbar.LENGTH_LONG)
            .setAction(StringDecoder.decode(byteArrayOf(), 185)) { onGpsEnableClick(it) }
            .show()
    }

    private fun onGpsEnableClick(v: View) {
        LocationHelper.openLocationSettings(binding.root.context)
    }

    /**
     * Shown after a location permission denial; its action opens this app's settings page.
     */
    private fun showSettingsSnackbar() {
        Snackbar.make(binding.root, StringDecoder.decode(byteArrayOf(), 226), Snackbar.LENGTH_LONG)
            .setAction(decrypt2(byteArrayOf(), 169)) { onSettingsClick(it) }
            .show()
    }

    private fun onSettingsClick(v: View) {
        LocationHelper.openAppSettings(binding.root.context)
    }

}
