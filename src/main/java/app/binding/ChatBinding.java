/*
 * Collects the views of the fragment_chat layout into final references: a RecyclerView list, a
 * message input area, media buttons, an image preview with a remove button, decor images,
 * separators, a ViewStub and a snackbar view. inflate creates the layout and passes its root to
 * bind. bind resolves twenty-three required children by ID, turns the buttonBack view into a
 * BackButtonBinding, and throws at the first child that is missing. The constructor only copies
 * those results into fields. Several fields are named differently from the IDs they come from, so
 * the mapping in bind is the guide when a layout ID changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.image.ImageViewRounded;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

/**
 * <p>Binding implementation for layout file `fragment_chat.xml`.</p>
 */
public final class ChatBinding implements ViewBinding {
    /**
     * Set from the view passed to bind; it must be a LinearLayoutCompat, or bind throws
     * ClassCastException once all child lookups have passed.
     */
    private final LinearLayoutCompat root;

    public final ImageView attachButton;

    /**
     * Holds BackButtonBinding.bind applied to the view with ID buttonBack, not the view itself.
     */
    public final BackButtonBinding backButton;

    /**
     * From ID buttonRemoveImage.
     */
    public final ImageView removeImageButton;

    /**
     * From ID buttonSend.
     */
    public final ImageView sendButton;

    /**
     * From ID chatCameraButton; typed as a FrameLayout container rather than an image view, like
     * galleryButton below.
     */
    public final FrameLayout cameraButton;

    /**
     * From ID chatGalleryButton.
     */
    public final FrameLayout galleryButton;

    /**
     * From ID chatInputContainer.
     */
    public final ConstraintLayout inputContainer;

    /**
     * From ID chatMediaContainer.
     */
    public final LinearLayout mediaContainer;

    public final FrameLayout messageContainer;

    /**
     * From ID chatMessageImage; the layout view must be an ImageViewRounded or a subclass of it
     * for the cast in bind to pass.
     */
    public final ImageViewRounded messageImage;

    public final FrameLayout messageImageContainer;

    /**
     * From ID chatMessageInput.
     */
    public final EditText messageInput;

    /**
     * From ID constraintLayout7.
     */
    public final ConstraintLayout bottomLayout;

    public final TextView faqTitle;

    /**
     * From ID imageView29.
     */
    public final ImageView decorImageFirst;

    /**
     * From ID imageView30.
     */
    public final ImageView decorImageSecond;

    /**
     * From ID inflatedMoveDialog; holds the stub itself, not any content it later inflates.
     */
    public final ViewStub moveDialogStub;

    public final KKSnackbar snackbar;

    /**
     * From ID recyclerChat.
     */
    public final RecyclerView chatList;

    /**
     * From ID textView2.
     */
    public final TextView subtitleText;

    /**
     * From ID textView30.
     */
    public final TextView statusText;

    /**
     * From ID view14.
     */
    public final View separatorTop;

    /**
     * From ID view6.
     */
    public final View separatorBottom;

    private ChatBinding(
        LinearLayoutCompat root, ImageView attachButton,
        BackButtonBinding backButton, ImageView removeImageButton,
        ImageView sendButton, FrameLayout cameraButton, FrameLayout galleryButton,
        ConstraintLayout inputContainer, LinearLayout mediaContainer,
        FrameLayout messageContainer, ImageViewRounded messageImage,
        FrameLayout messageImageContainer, EditText messageInput,
        ConstraintLayout bottomLayout, TextView faqTitle,
        ImageView decorImageFirst, ImageView decorImageSecond,
        ViewStub moveDialogStub, KKSnackbar snackbar, RecyclerView chatList,
        TextView subtitleText, TextView statusText, View separatorTop,
        View separatorBottom
    ) {
        this.root = root;
        this.attachButton = attachButton;
        this.backButton = backButton;
        this.removeImageButton = removeImageButton;
        this.sendButton = sendButton;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
        this.inputContainer = inputContainer;
        this.mediaContainer = mediaContainer;
        this.messageContainer = messageContainer;
        this.messageImage = messageImage;
        this.messageImageContainer = messageImageContainer;
        this.messageInput = messageInput;
        this.bottomLayout = bottomLayout;
        this.faqTitle = faqTitle;
        this.decorImageFirst = decorImageFirst;
        this.decorImageSecond = decorImageSecond;
        this.moveDialogStub = moveDialogStub;
        this.snackbar = snackbar;
        this.chatList = chatList;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
    }

    /**
     * Each block looks up one ID with ViewBindings.findChildViewById, which searches below
     * rootView but never matches rootView itself, and throws NullPointerException naming that ID
     * when nothing is found. Order decides only which failure is reported: if both buttonSend and
     * faqTitle were absent, the message names buttonSend because its block runs first.
     */
    public static ChatBinding bind(final View rootView) {
        // Reused for every lookup so that the throw in each block reports the ID that was just
        // searched.
        int id;
        id = R.id.attachButton;
        final ImageView attachButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (attachButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.buttonBack;
        final View buttonBack = ViewBindings.findChildViewById(rootView, id);
        if (buttonBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Wrapped right after its lookup and stored as backButton; the raw buttonBack view is not
        // kept.
        final BackButtonBinding boundbackButton = BackButtonBinding.bind(buttonBack);
        id = R.id.buttonRemoveImage;
        final ImageView buttonRemoveImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (buttonRemoveImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.buttonSend;
        final ImageView buttonSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (buttonSend == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.chatCameraButton;
        final FrameLayout chatCameraButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (chatCameraButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.chatGalleryButton;
        final FrameLayout chatGalleryButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (chatGalleryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.chatInputContainer;
        final ConstraintLayout chatInputContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (chatInputContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.chatMediaContainer;
        final LinearLayout chatMediaContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (chatMediaContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.chatMessageContainer;
        final FrameLayout chatMessageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (chatMessageContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.chatMessageImage;
        final ImageViewRounded chatMessageImage = (ImageViewRounded) ViewBindings.findChildViewById(rootView, id);
        if (chatMessageImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.chatMessageImageContainer;
        final FrameLayout chatMessageImageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (chatMessageImageContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.chatMessageInput;
        final EditText chatMessageInput = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (chatMessageInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.constraintLayout7;
        final ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout7 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.faqTitle;
        final TextView faqTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (faqTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.imageView29;
        final ImageView imageView29 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView29 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.imageView30;
        final ImageView imageView30 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView30 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.inflatedMoveDialog;
        // A ViewStub takes itself out of its parent when it is inflated, so bind has to run while
        // the stub is still in the tree. Run after that, this lookup either finds nothing or finds
        // a view that is not a ViewStub, and the cast rejects it.
        final ViewStub inflatedMoveDialog = (ViewStub) ViewBindings.findChildViewById(rootView, id);
        if (inflatedMoveDialog == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.ksnackbar;
        final KKSnackbar snackbar = (KKSnackbar) ViewBindings.findChildViewById(rootView, id);
        if (snackbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.recyclerChat;
        // The only lookup whose local name matches its field, chatList; the IDs after it map to
        // differently named fields.
        final RecyclerView chatList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (chatList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.textView2;
        final TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.textView30;
        final TextView textView30 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView30 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.view14;
        final View view14 = ViewBindings.findChildViewById(rootView, id);
        if (view14 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.view6;
        final View view6 = ViewBindings.findChildViewById(rootView, id);
        if (view6 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Arguments follow the constructor order under different names: constraintLayout7 becomes
        // bottomLayout, imageView29 and imageView30 become decorImageFirst and decorImageSecond,
        // textView2 and textView30 become subtitleText and statusText, and view14 and view6 become
        // separatorTop and separatorBottom. Swapping two arguments of the same type would still
        // compile, so check this list against the constructor when editing.
        return new ChatBinding(
            (LinearLayoutCompat) rootView, attachButton, boundbackButton, buttonRemoveImage, buttonSend, chatCameraButton, chatGalleryButton, chatInputContainer, chatMediaContainer, chatMessageContainer, chatMessageImage, chatMessageImageContainer, chatMessageInput, constraintLayout7, faqTitle, imageView29, imageView30, inflatedMoveDialog, snackbar, chatList, textView2, textView30, view14, view6
        );
    }

    /**
     * Inflates with parent only as the source of layout params, adds the root to parent only when
     * attachToRoot is true, then binds the new root; attachToRoot true requires a non-null parent.
     */
    public static ChatBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToRoot) {
        final View rootView = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
