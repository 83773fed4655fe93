/*
 * Operations the bug-reporting presenter calls on its fragment-based view: reading the title,
 * description, email and comment, showing field errors and hints, listing, hiding and removing
 * attachments, and switching the send button, dialog, loading, success, error and intro states.
 */
package bug.report.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.model.Attachment;

import java.util.List;

	public interface BugReportingView extends BaseContract.View<Fragment> {


		String getTitle();

		String getDescription();

		String getEmail();

		/**
		 * Description errors take styled text, while title errors take a plain string.
		 */
		void showDescriptionError(Spanned message);

		void showTitleError(String message);

		void setTitleText(String text);

		void setDescriptionText(Spanned text);

		void setDescriptionHint(String hint);

		void setEmailHint(String hint);

		void setAttachmentsVisible(boolean visible);

		void showAttachments(List<Attachment> attachments);

		void hideAttachments();

		void removeAttachmentView(Attachment attachment);

		void showSendButton();

		void showSendEnabled();

		void dismissDialog();

		void showAnnotationPreview();

		void showIntro();

		void showSubmitted();

		void showToast();

		void showLoading();

		void hideLoading();

		void showSuccess();

		void showError(String message);

		Context getContext();

		Activity getActivity();

		String getComment();
	}
