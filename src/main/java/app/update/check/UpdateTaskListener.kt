/*
 * Handles the end of the Remote Config fetch. On success it compares both remote versions with the
 * installed one through the repository and posts the resulting requirement. A failed task leaves
 * the value unchanged.
 */
package app.update.check

import app.upgrade.state.UpgradeRequirement
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class UpdateTaskListener<in TResult>(
    private val owner: RemoteConfigRepository
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            val mandatoryVersionString = owner.getRemoteString("android_mandatory_updates")
            val optionalVersionString = owner.getRemoteString("android_optional_updates")

            val isMandatory = owner.isNewerVersion(mandatoryVersionString)
            val isOptional = owner.isNewerVersion(optionalVersionString)

            // Mandatory wins: if both remote versions are newer, MANDATORY is posted.
            val updateType = when {
                isMandatory -> UpgradeRequirement.MANDATORY
                isOptional -> UpgradeRequirement.OPTIONAL
                else -> UpgradeRequirement.NOT_NEEDED
            }

            owner.updateTypeData.postValue(updateType)
        }
    }
}
