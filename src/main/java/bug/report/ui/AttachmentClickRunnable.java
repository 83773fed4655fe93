/*
 * Deferred handler for a tap inside an attachment list item of the bug-reporting fragment. The
 * tapped child's view id in action picks the behaviour. An image tap opens an annotation screen in
 * the fragment container with a shared-element transition. The remove button asks the presenter to
 * drop the attachment, and a video tap pushes a video player. Whatever the branch, the fragment's
 * pending runnable is then removed from its handler and cleared, so the fragment can schedule
 * another one.
 */
package bug.report.ui;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.instabug.bug.R;
import com.instabug.library.internal.video.VideoPlayerFragment;
import com.instabug.library.model.Attachment;
import com.instabug.library.util.KeyboardUtils;

import java.io.File;

import screenshot.AnnotationFragment;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

	public class AttachmentClickRunnable implements Runnable {
		public final BugReportingFragment fragment;
		/**
		 * View id of the clicked child, matched in run against the image item, remove-button and
		 * video item ids; any other id only does the cleanup at the end.
		 */
		public final int action;
		/**
		 * The tapped list item; the shared element and the drawable check are both looked up
		 * inside it rather than in the fragment.
		 */
		public final View view;
		public final Attachment attachment;

		public AttachmentClickRunnable(BugReportingFragment fragment, int action, View view, Attachment attachment) {
			this.fragment = fragment;
			this.action = action;
			this.view = view;
			this.attachment = attachment;
		}

		@Override
		public void run() {
			FragmentTransaction transaction;
			String title;
			if (this.action == R.id.instabug_attachment_img_item) {
				if (this.fragment.presenter != null) {
					View attachmentView = this.view;
					Attachment attachment = this.attachment;
					title = ((BugReportingPresenter) this.fragment.presenter).getTitle();
					if (this.fragment.getActivity() != null) {
						// Skipped when the fragment is detached and has no activity.
						KeyboardUtils.hide(this.fragment.getActivity());
					}

					if (attachment.getLocalPath() != null) {
						// Hides the attachment strip before the annotation screen opens; this
						// happens even if no transaction can be made below.
						this.fragment.setAttachmentsVisible(false);
						FragmentManager fragmentManager;
						if (this.fragment.getFragmentManager() != null) {
							fragmentManager = this.fragment.getFragmentManager();
							transaction = fragmentManager.beginTransaction();
						} else {
							// Without a fragment manager the transaction stays null, so no shared
							// element is added and the annotation screen never opens.
							transaction = null;
						}

						Uri imageUri = Uri.fromFile(new File(attachment.getLocalPath()));
						if (this.fragment.findViewById(R.id.instabug_img_attachment) != null && this.fragment.findViewById(R.id.instabug_img_attachment) != null) {
							View imageView = this.fragment.findViewById(R.id.instabug_img_attachment);
							String transitionName = ViewCompat.getTransitionName(imageView);
							if (transitionName != null && transaction != null) {
								// The transition name comes from the fragment's own image view,
								// but the element registered is the image inside the tapped item.
								transaction.addSharedElement(attachmentView.findViewById(R.id.instabug_img_attachment), transitionName);
							}
						}

						// The annotation screen opens only if the tapped item's image currently
						// has a drawable and a transaction exists.
						if (this.fragment.findViewById(R.id.instabug_img_attachment) != null && (BitmapDrawable) ((ImageView) attachmentView.findViewById(R.id.instabug_img_attachment)).getDrawable() != null && transaction != null) {
							int containerId = R.id.instabug_fragment_container;
							String name = attachment.getName();
							Fragment annotationFragment = new AnnotationFragment();
							Bundle arguments = new Bundle();
							arguments.putString("title", title);
							arguments.putParcelable("image_uri", imageUri);
							arguments.putString("name", name);
							annotationFragment.setArguments(arguments);
							// Replace plus addToBackStack means pressing back pops the annotation
							// screen and restores the previous content of the container.
							transaction.replace(containerId, annotationFragment, "annotation");
							transaction.addToBackStack("annotation");
							transaction.commit();
						}
					}
				}
			} else if (this.action == R.id.instabug_btn_remove_attachment) {
				if (this.fragment.presenter != null) {
					((BugReportingPresenter) this.fragment.presenter).removeAttachment(this.attachment);
				}
			} else if (this.action == R.id.instabug_attachment_video_item) {
				if (this.attachment.getLocalPath() != null) {
					BugReportingFragment currentFragment = this.fragment;
					String localPath = this.attachment.getLocalPath();
					if (localPath != null && currentFragment.getFragmentManager() != null) {
						FragmentManager fragmentManager = currentFragment.getFragmentManager();
						FragmentTransaction videoTransaction = fragmentManager.beginTransaction();
						// The player is added on top of the current content instead of replacing
						// it as the annotation screen does.
						videoTransaction.add(R.id.instabug_fragment_container, VideoPlayerFragment.newInstance(localPath), "video_player");
						videoTransaction.addToBackStack("play video");
						videoTransaction.commit();
					} else {
						boolean progressVisible;
						// Visibility 0 is View.VISIBLE.
						if (currentFragment.views.progress != null && currentFragment.views.progress.getVisibility() == 0) {
							progressVisible = true;
						} else {
							progressVisible = false;
						}

						if (!progressVisible && currentFragment.views.progress != null) {
							currentFragment.views.progress.setVisibility(0);
						}

						boolean imageVisible;
						if (currentFragment.views.image != null && currentFragment.views.image.getVisibility() == 0) {
							imageVisible = true;
						} else {
							imageVisible = false;
						}

						if (imageVisible && currentFragment.views.image != null) {
							// Visibility 8 is View.GONE.
							currentFragment.views.image.setVisibility(8);
						}
					}
				}
			}

			// Runs after every branch, including those that did nothing because the presenter or
			// local path was null.
			BugReportingFragment owner = this.fragment;
			if (owner.handler != null && owner.pendingRunnable != null) {
				owner.handler.removeCallbacks(owner.pendingRunnable);
			}

			// Cleared even when the handler was null.
			this.fragment.pendingRunnable = null;
		}
	}
