/*
 * Builds a four-digit PIN input from four EditTexts, each with a dot placeholder. setupDigitBox
 * links each box to its neighbours. Typing moves focus forward, erasing moves it back, and a digit
 * in the last box reports the joined PIN through onPinCompleteListener. initViews fills pinFields
 * before onPostInit wires the boxes and clears them.
 */
package world.skratch.app.scenes.signuponboarding.signuplogin.credentials.view.pin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText

import app.ui.base.BaseLayoutView
import app.ui.view.showGone

import kotlinx.android.synthetic.main.view_pin.view.*

import app.ui.view.getColorCompat
import androidx.core.widget.doOnTextChanged

import world.skratch.app.R

class PinView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

    override fun getLayoutRes(): Int = R.layout.view_pin

    /**
     * Stays null until initViews runs; until then clearPin and inputEnable skip the boxes.
     */
    var pinFields: List<EditText>? = null
    var onPinCompleteListener: ((String) -> Unit)? = null

    override fun initViews() {
        pinFields = listOf(
            etPin0,
            etPin1,
            etPin2,
            etPin3
        )
    }

    override fun onPostInit() {
        // attach listeners
        setupDigitBox(etPin0, dot0,null, etPin1)
        setupDigitBox(etPin1, dot1,etPin0, etPin2)
        setupDigitBox(etPin2, dot2,etPin1, etPin3)
        // The last box has no next, which makes it the only box that reports completion.
        setupDigitBox(etPin3, dot3,etPin2, null)
        clearPin()
    }

    /**
     * Enabling also clears the boxes; disabling keeps the digits but stops touch focus.
     */
    var inputEnable: Boolean = false
        set(value) {
            field = value
            pinFields?.forEach { it.isFocusableInTouchMode = value }
            if (value) clearPin()
        }

    fun clearPin() {
        pinFields?.forEach {
            it.setText("")
            // Reset color to normal text color when clearing
            it.setTextColor(context.getColorCompat(R.color.newPrimary))
        }
        // Each setText("") above fires its box's watcher, which moves focus backwards, so focus is
        // set to the first box last.
        etPin0.requestFocus()
    }

    fun setupDigitBox(digit: EditText, dot:View, previous: EditText?, next: EditText?){

        digit.doOnTextChanged { s, _, _, _ ->
            when {
                s.isNullOrEmpty() -> {
                    // User erased this box → show dot, go back
                    dot.showGone(true)
                    previous?.requestFocus()
                    previous?.setSelection(previous.text.length)
                }
                s.length == 1 -> {
                    // User typed a digit → hide dot; the last box completes the PIN
                    dot.showGone(false)

                    // The boxes are read as they stand, so "1", "2", "", "4" reports "124".
                    if (next == null) {
                        onPinCompleteListener?.invoke(
                            etPin0.text.toString() +
                                    etPin1.text.toString() +
                                    etPin2.text.toString() +
                                    etPin3.text.toString()
                        )
                    }
                }
                // Pasting "57" into the first box leaves "5" there and puts "7" in the second.
                // Characters after the second are dropped, and in the last box the extra is simply
                // lost.
                s.length > 1 -> {
                    // More than one char: keep the first here, move the second to the next box
                    digit.setText(s.substring(0, 1))
                    next?.setText(s.substring(1, 2))
                    next?.requestFocus()
                    next?.setSelection(next.text.length)
                }
            }
        }
    }
}
