/*
 * The support chat screen. The view model supplies the message list and a flag that shows or hides
 * the input area, and it is refreshed on every resume and on every chat push event. A picture
 * comes from the gallery or the camera, is written to one cache file, and is held in imageFile
 * until send passes its path to the view model. showImage keeps the preview in step with
 * imageFile.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.ui.ChatMessageAdapter
import app.binding.ChatBinding
import app.chat.ChatPushHandler
import app.map2.BaseMVVMFragment
import app.ui.hideView
import app.ui.showView
import app.viewmodel2.ChatViewModel
import app.viewmodels.PushViewModelFactory
import java.io.File
import utils.ActivityHelper

/**
 * The support chat: texts and pictures (from the gallery or the camera). A chat push reloads the
 * page while the screen is open.
 */
class ChatFragment : BaseMVVMFragment<ChatBinding>() {

    /**
     * Both must be set before onActivityCreated, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: PushViewModelFactory
    lateinit var chatPushHandler: ChatPushHandler
    private lateinit var viewModel: ChatViewModel

    /**
     * The adapter outlives the view, so its items survive view recreation. onDestroyView detaches
     * it from the old recycler.
     */
    private val messageAdapter = ChatMessageAdapter()

    /** The picture chosen to go with the next send, copied into the cache directory. */
    private var imageFile: File? = null

    /**
     * Launchers must be registered when the fragment is constructed. A cancelled pick delivers a
     * null uri, which is ignored.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { onImagePicked(it) }
    }

    /**
     * TakePicturePreview returns a small bitmap, not a file. A cancelled capture gives null and
     * changes nothing.
     */
    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { onPhotoTaken(it) }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ChatBinding =
        ChatBinding.inflate(inflater, container, false)

    override fun getContentType(): String
        = "Чат"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.backButton.setOnClickListener { navController.navigateUp() }
        // stackFromEnd makes a short list sit against the bottom, next to the input.
        binding.chatList.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.chatList.adapter = messageAdapter
        binding.attachButton.setOnClickListener {
            if (binding.mediaContainer.visibility == View.VISIBLE) binding.mediaContainer.hideView()
            else binding.mediaContainer.showView()
        }
        binding.galleryButton.setOnClickListener { pickImage.launch("image/*") }
        binding.cameraButton.setOnClickListener { takePhoto.launch(null) }
        binding.removeImageButton.setOnClickListener { clearImage() }
        binding.sendButton.setOnClickListener { send() }
        // This runs after the view is recreated, so a picture chosen earlier is shown again.
        showImage()
    }

    override fun onDestroyView() {
        binding.chatList.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A view model created earlier is kept, so a recreated view observes the same one.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(ChatViewModel::class.java)
        }
        viewModel.messages.observe(viewLifecycleOwner) {
            messageAdapter.items = it
            // When the list is non-empty it jumps to the newest message, which is the last item.
            if (it.isNotEmpty()) binding.chatList.scrollToPosition(it.size - 1)
        }
        viewModel.chatEnabled.observe(viewLifecycleOwner) {
            binding.bottomLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.events.observe(viewLifecycleOwner) { handleSnack(it) }
        // Any chat push event triggers a full reload, whatever the event carries.
        chatPushHandler.events.observe(viewLifecycleOwner) { viewModel.refresh() }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    /**
     * A single tap can send both the picture and the text, with the picture first. If there is
     * neither, the tap only hides the keyboard.
     */
    private fun send() {
        activity?.let { ActivityHelper.hideKeyboard(it) }
        val file = imageFile
        if (file != null) {
            viewModel.sendImage(file.absolutePath)
            clearImage()
        }
        val text = binding.messageInput.text?.toString().orEmpty()
        // Blank input is not sent, and the field is cleared only after a send.
        if (text.isNotBlank()) {
            viewModel.sendText(text)
            binding.messageInput.text?.clear()
        }
    }

    private fun onImagePicked(uri: Uri) {
        // Every pick writes to the same file name, so it replaces the previous picture.
        val file = File(requireContext().cacheDir, "chat_attachment.jpg")
        // If the resolver gives no stream, the method returns and the earlier imageFile stays.
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return
        imageFile = file
        showImage()
    }

    private fun onPhotoTaken(bitmap: Bitmap) {
        val file = File(requireContext().cacheDir, "chat_attachment.jpg")
        // The photo is stored as a JPEG at quality 90 in the same file that gallery picks use.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        imageFile = file
        showImage()
    }

    private fun clearImage() {
        imageFile = null
        showImage()
    }

    /** Shows the chosen picture above the input, or hides the preview when there is none. */
    private fun showImage() {
        val file = imageFile
        if (file == null) {
            binding.messageImage.setImageDrawable(null)
            binding.messageImageContainer.hideView()
        } else {
            // Once a picture is chosen, the gallery and camera panel is closed.
            binding.mediaContainer.hideView()
            // The same path is reused for every picture, so the view is cleared first to reload it.
            binding.messageImage.setImageDrawable(null)
            binding.messageImage.setImageURI(Uri.fromFile(file))
            binding.messageImageContainer.showView()
        }
    }
}
