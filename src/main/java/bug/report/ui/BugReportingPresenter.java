/*
 * Presenter side of the bug-reporting screen: it takes the title, comment, email and extras,
 * manages attachments and recording, and handles submission, draft clearing, activity results, and
 * saving and restoring state across recreation.
 */
package bug.report.ui;

import android.content.Intent;
import android.os.Bundle;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.model.Attachment;

	public interface BugReportingPresenter extends BaseContract.Presenter {


		void setTitle(String title);

		void setComment(String comment);

		void setEmail(String email);

		void addAttachment();

		void removeAttachment(Attachment attachment);

		void startRecording();

		void stopRecording();

		void clearDraft();

		void hideKeyboard();

		void submit();

		void addExtra(String key, String value);

		void showAttachments();

		String getTitle();

		String getDescription();

		boolean hasAttachments();

		void onActivityResult(int requestCode, int resultCode, Intent data);

		void saveState(Bundle state);

		void restoreState(Bundle state);

		void applyNewState();
	}
