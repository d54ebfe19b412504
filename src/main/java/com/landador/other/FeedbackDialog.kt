/*
 * Dialog that collects feedback text and sends it through FeedbackViewModel with the source number
 * from its arguments. The input is capped at a length from resources, a counter shows the current
 * length, and submit stays disabled while the text is blank. It closes when the user taps close or
 * when the view model reports a submission.
 */
package com.landador.other

import android.os.Bundle
import android.text.InputFilter
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.miratec.landador.other.R
import com.miratec.landador.other.databinding.DialogFeedbackBinding
import com.miratec.landador.util.view.click
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedbackDialog : Hilt_FeedbackDialog<DialogFeedbackBinding>() {
    companion object {
        const val FEEDBACK_SOURCE_KEY = "feedbackSourceKey"
    }

    private val viewModel: FeedbackViewModel by viewModels()
    private var source = 0

    override fun initArgument(arguments: Bundle?) {
        // A missing bundle or key leaves source at 0.
        source = arguments?.getInt(FEEDBACK_SOURCE_KEY) ?: 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only the close button or a successful submit dismisses the dialog; touches outside it do
        // not.
        dialog?.setCanceledOnTouchOutside(false)
        val max = resources.getInteger(R.integer.dialog_feedback_input_length)
        // The same resource limit drives both this filter and the counter, so the count can never
        // pass the shown maximum.
        binding.etFeedback.filters = arrayOf(InputFilter.LengthFilter(max))
        binding.tvCount.text = "0/$max"
        // Starts disabled because the field is empty; the text watcher enables it once non-blank
        // text appears.
        binding.btSubmit.isEnabled = false
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.close.click {
            dismiss()
        }
        binding.etFeedback.doAfterTextChanged {
            val max = resources.getInteger(R.integer.dialog_feedback_input_length)
            // Counts the raw text, including spaces, even though the submitted text is trimmed.
            binding.tvCount.text = "${it?.length ?: 0}/$max"
            // Blank text cannot be sent.
            binding.btSubmit.isEnabled = !it.isNullOrBlank()
        }
        binding.btSubmit.click {
            // Leading and trailing whitespace is removed before sending.
            viewModel.submit(binding.etFeedback.text.toString().trim(), source)
        }
    }

    override fun registerObserver(savedInstanceState: Bundle?) {
        // Any emission closes the dialog, whatever its value.
        viewModel.submitted.observe(this) {
            dismiss()
        }
    }
}
