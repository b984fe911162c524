/*
 * Builds one list row for a premium additional service, plus a dynamic form of questions that
 * sends its answers to the presenter. bind stores the model and runs bindItem, which chooses the
 * enabled state, title and image by whether the model is a BulkServiceItem, and reopens the form
 * if answers are already stored. showQuestions creates one widget per question through
 * addQuestion, which dispatches on questionAnswerDataType. Most widget builders register a
 * starting answer with presenter.addAnswer and report edits through presenter.updateAnswer.
 * hideQuestions removes the widgets and clears the stored answers, so the next showQuestions
 * rebuilds the form from scratch.
 */
package com.daltetra.alsa.modules.additionalservices.premium.presentation.adapters.holders

import com.daltetra.alsa.app.presentation.widgets.timepicker.TimePickerInputView
import utils.DimensionUtils
import adapters.BaseViewHolder
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.premium.IdentifiedItem
import app.premium.form.FieldType
import app.premium.form.ItemListAnswer
import app.premium.services.AnswerPremiumModel
import app.premium.services.BulkServiceItem
import app.premium.services.PremiumItemViewModel
import app.ui.list.ListItem
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import butterknife.BindView
import com.dorravo.inputs.edit.EditLayout
import com.dorravo.inputs.spinner.SpinnerLayout
import com.daltetra.alsa.R
import com.daltetra.alsa.app.domain.models.date.DateModel
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceAnswersModel
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceQuestionsModel
import com.daltetra.alsa.modules.additionalservices.list.presentation.widgets.ItemAdditionalServiceView
import com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumPresenter
import java.util.Calendar

/**
 * Abstract row holder; subclasses use the protected model, presenter, showQuestions and
 * hideQuestions, and bindItem registers this holder as the listener of itemAdditionalServiceView.
 */
abstract class ItemPremiumViewHolder(itemView: View, protected val presenter: PremiumPresenter) :
    BaseViewHolder<PremiumItemViewModel>(itemView), ItemAdditionalServiceView.Listener {

    /**
     * Bound by ButterKnife and nullable, so every use goes through a safe call and does nothing
     * when the view is absent.
     */
    @BindView(R.id.view_item_additional_service)
    @JvmField
    var itemAdditionalServiceView: ItemAdditionalServiceView? = null

    /**
     * Container for the generated question widgets; its visibility doubles as the flag for whether
     * the form is built.
     */
    @BindView(R.id.view_question)
    @JvmField
    var viewQuestions: LinearLayout? = null

    /**
     * Written only by bind; every helper below reads it, so they must run after bind.
     */
    protected var model: PremiumItemViewModel? = null
        private set

    /**
     * One shared params instance, assigned to every edit, spinner, date, time and title view this
     * holder creates.
     */
    private val itemLayoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    )

    /**
     * Gets one entry per radio option added; the radio check listener walks it to find and reset
     * buttons.
     */
    private val radioButtons = ArrayList<ItemListAnswer>()

    /**
     * Returns "" when the answer list exists but is empty, and null when the model or its list is
     * null. Otherwise it gives the first answer with a matching questionId. `first` throws when
     * nothing matches, and the catch turns that into "": with answers [{q1,"x"}], asking for q2
     * yields "".
     */
    private fun getAnswerValue(questionId: String): String? {
        val questionAnswers = model?.questionAnswers
        if (questionAnswers != null && questionAnswers.isEmpty()) return ""
        try {
            val item = model?.questionAnswers?.first { it.questionId == questionId }
            return item?.questionAnswer
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Reopens the form on rebind only when the model already carries answers, so a row that was
     * filled in shows its questions again.
     */
    private fun showQuestionsIfAnswered() {
        val questionAnswers = model?.questionAnswers
        if (questionAnswers != null && questionAnswers.isNotEmpty()) {
            showQuestions()
        }
    }

    private fun updateActionImage() {
        if (model is BulkServiceItem) {
            itemAdditionalServiceView?.showEnabledImage()
        } else {
            itemAdditionalServiceView?.showDisabledImage()
        }
    }

    /**
     * Order: enabled state, title and image are set first. The form then expands, and the listener
     * is attached last.
     */
    private fun bindItem() {
        updateEnabled()
        bindTitle()
        updateActionImage()
        showQuestionsIfAnswered()
        itemAdditionalServiceView?.setDescription(model?.responsibleName)
        itemAdditionalServiceView?.setValue(model?.value)
        itemAdditionalServiceView?.setListener(this)
    }

    private fun addQuestions() {
        // A null question list becomes empty, so no widget is added.
        val questions = model?.questions ?: ArrayList<AdditionalServiceQuestionsModel>()
        for (question in questions) {
            addQuestion(question)
        }
    }

    private fun bindTitle() {
        val title = if (model is BulkServiceItem) {
            context.getString(
                R.string.additional_service_enabled
            )
        } else {
            context.getString(R.string.additional_service_disabled)
        }
        itemAdditionalServiceView?.setTitle(title)
    }

    /**
     * Registers "false" as the starting answer, which matches the unchecked box. Later toggles
     * send Boolean.toString, "true" or "false".
     */
    private fun addCheckBoxQuestion(question:AdditionalServiceQuestionsModel){
        val questionLayout =
            View.inflate(context, R.layout.question_checkbox, null) as LinearLayout
        val text = questionLayout.findViewById<AppCompatTextView>(R.id.text_question)
        text.text = question.questionStatement
        val checkbox = questionLayout.findViewById<CheckBox>(R.id.check_box)
        checkbox.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
            presenter.updateAnswer(question.questionId,model, isChecked.toString())
        })

        presenter.addAnswer(
            AnswerPremiumModel(question.questionId,question.questionRequired, model?.passengerKey?.value, model?.direction,"false")
        )
        viewQuestions?.addView(questionLayout)

    }

    /**
     * One checkbox per option of a multi-select question. Checking adds a separate answer, not
     * required, whose value is the option text. Unchecking calls removeAnswersByQuestion with that
     * same option text.
     */
    private fun addCheckBoxAnswer(answerValueStatement: String,questionId: String){
        val questionLayout =
            View.inflate(context, R.layout.question_checkbox, null) as LinearLayout
        val text = questionLayout.findViewById<AppCompatTextView>(R.id.text_question)
        text.text = answerValueStatement
        val checkbox = questionLayout.findViewById<CheckBox>(R.id.check_box)
        checkbox.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked){
                presenter.addAnswer(
                    AnswerPremiumModel(questionId,false, model?.passengerKey?.value, model?.direction,answerValueStatement)
                )
            }else{
                presenter.removeAnswersByQuestion(answerValueStatement)
            }
        })
        viewQuestions?.addView(questionLayout)

    }

    /**
     * The date field gets 16dp of padding above and below. Its listener reads the picker's
     * displayed text as the answer.
     */
    private fun addDateQuestion(question: AdditionalServiceQuestionsModel){
        val datePicker = DatePickerInputView(context)
        datePicker.layoutParams = itemLayoutParams
        datePicker.setPadding(0,DimensionUtils.dpToPx(16.0f),0,DimensionUtils.dpToPx(16.0f))

        datePicker.setHint(question.questionStatement)
        // Minimum date is the moment the widget is built, so earlier days cannot be picked.
        val currentDate = Calendar.getInstance().time
        val dateModel = DateModel(currentDate)
        datePicker.setMinDate(dateModel)

        datePicker.setListener {
            presenter.updateAnswer(question.questionId,model, datePicker.text.toString())
        }

        presenter.addAnswer(
            AnswerPremiumModel(question.questionId,question.questionRequired, model?.passengerKey?.value, model?.direction,"")
        )

        // The empty starting answer is registered before any stored text is put back into the
        // picker.
        datePicker.setText(getAnswerValue(question.questionId) ?: "")

        viewQuestions?.addView(datePicker)
    }

    /**
     * inputLength is -1 when addQuestion found no numeric suffix in the data type. Every text
     * change updates the answer.
     */
    private fun addEditQuestion(question: AdditionalServiceQuestionsModel,inputType:Int,inputLength:Int){
        val editLayout = EditLayout(context)
        editLayout.layoutParams = itemLayoutParams
        editLayout.setInputType(inputType);
        editLayout.setLabelText(question.questionStatement)
        editLayout.setInputLength(inputLength)

        editLayout.setTextChangedListener { charSequence ->
            presenter.updateAnswer(question.questionId,model,charSequence.toString())
        }

        presenter.addAnswer(
            AnswerPremiumModel(question.questionId,question.questionRequired, model?.passengerKey?.value, model?.direction,"")
        )

        // A null stored answer (model or list missing) becomes an empty field.
        editLayout.setText(getAnswerValue(question.questionId) ?: "")

        viewQuestions?.addView(editLayout)
    }

    /**
     * A heading, then one independent checkbox per option. No question-level answer is registered
     * here.
     */
    private fun addListBooleanQuestion(question: AdditionalServiceQuestionsModel){
        addQuestionTitle(question.questionStatement)
        for (answer in question.answerValues){
            addCheckBoxAnswer(answer.answerValueStatement,question.questionId)
        }
    }

    /**
     * Items carry the option id and statement, but selection stores the item's title, so the
     * answer is the statement rather than the id.
     */
    private fun addSpinnerQuestion(question: AdditionalServiceQuestionsModel){
        val spinnerLayout = SpinnerLayout(context)
        spinnerLayout.layoutParams = itemLayoutParams
        spinnerLayout.setLabelTextColor(ContextCompat.getColor(context,R.color.textItemColor))
        spinnerLayout.setLabelTextSize(16.0f)
        spinnerLayout.setLabelText(question.questionStatement)
        val items: MutableList<ListItem> = ArrayList()
        for (answerValue in question.answerValues) {
            val listItem = IdentifiedItem(answerValue.answerValueId,answerValue.answerValueStatement)
            items.add(listItem)
        }
        spinnerLayout.setItems(items)


        // Clearing the selection sends nothing to the presenter.
        spinnerLayout.setListener(object : SpinnerLayout.SelectionListener{
            override fun onSelectionCleared() {

            }

            override fun onItemSelected(itemSpinnerLayout: ListItem) {
                presenter.updateAnswer(question.questionId,model,itemSpinnerLayout.title)
            }

        })

        presenter.addAnswer(
            AnswerPremiumModel(question.questionId,question.questionRequired, model?.passengerKey?.value, model?.direction,"")
        )

        // Restores the previously stored answer, if any
        val selectedValue = getAnswerValue(question.questionId)
        // Restores the selection by matching statements: stored "B" with options [A, B, C] selects
        // position 1 and sends "B" again.
        if (!selectedValue.isNullOrEmpty()){
            for ((position,answer) in question.answerValues.withIndex()){
                val value = getAnswerValue(question.questionId)
                if (answer.answerValueStatement == value){
                    spinnerLayout.setItemPositionSelected(position)
                    presenter.updateAnswer(question.questionId,model,answer.answerValueStatement)
                }
            }

        }

        viewQuestions?.addView(spinnerLayout)
    }

    /**
     * A heading and the buttons come first. Registering the empty answer afterwards means it is in
     * place before any selection.
     */
    private fun addRadioQuestion(question: AdditionalServiceQuestionsModel){
        addQuestionTitle(question.questionStatement)
        for (answer in question.answerValues){
            addRadioAnswer(answer,question.questionId)
        }

        presenter.addAnswer(
            AnswerPremiumModel(question.questionId,question.questionRequired, model?.passengerKey?.value, model?.direction,"")
        )
    }

    /**
     * Each option gets its own inflated layout. The list entry pairs the button with the option
     * id, starting unselected.
     */
    private fun addRadioAnswer(answerValue: AdditionalServiceAnswersModel,questionId: String){
        val questionLayout =
            View.inflate(context, R.layout.question_radiobox, null) as LinearLayout
        val radioButtonText = questionLayout.findViewById<AppCompatTextView>(R.id.radioButtonText)
        radioButtonText.text = answerValue.answerValueStatement

        val radioButton = questionLayout.findViewById<RadioButton>(R.id.radioButton)
        // Keeps a single radio button checked among the answers of this holder
        radioButton.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            // Every tracked button is unchecked, and then the clicked one gets its new state back.
            // The entry owning the clicked button is then found, and its option id is sent.
            // Example: checking the option with id "2" sends "2".
            override fun onCheckedChanged(it: CompoundButton, isChecked: Boolean) {
                for (item in radioButtons){
                    item.radioButton.isChecked = false
                }
                it.isChecked = isChecked
                for (item in radioButtons){
                    // Matches entries to the clicked button by hashCode.
                    if (item.radioButton.hashCode() == it.hashCode()){
                        presenter.updateAnswer(questionId,model,item.id)
                        item.selected = isChecked
                    }

                }
            }

        })

        val item = ItemListAnswer(radioButton,answerValue.answerValueId,false)
        radioButtons.add(item)

        viewQuestions?.addView(questionLayout)

    }

    /**
     * Built the same way as the date question but without a minimum, using the picker's text as
     * the answer.
     */
    private fun addTimeQuestion(question: AdditionalServiceQuestionsModel){
        val timePicker = TimePickerInputView(context)
        timePicker.layoutParams = itemLayoutParams
        timePicker.setPadding(0,DimensionUtils.dpToPx(16.0f),0,DimensionUtils.dpToPx(16.0f))

        timePicker.setHint(question.questionStatement)

        timePicker.setListener {
            presenter.updateAnswer(question.questionId,model, timePicker.text.toString())
        }

        presenter.addAnswer(
            AnswerPremiumModel(question.questionId,question.questionRequired, model?.passengerKey?.value, model?.direction,"")
        )

        timePicker.setText(getAnswerValue(question.questionId) ?: "")

        viewQuestions?.addView(timePicker)
    }

    /**
     * Heading text with 24dp of top padding, used by the checkbox-list and radio questions.
     */
    private fun addQuestionTitle(questionStatement: String){
        val text = AppCompatTextView(context)
        text.layoutParams = itemLayoutParams
        text.setPadding(0, DimensionUtils.dpToPx(24.0f),0,0)
        text.text = questionStatement
        viewQuestions?.addView(text)
    }

    /**
     * Two chains run in turn. Prefix matching selects an edit field for text-like types, and exact
     * matching selects the other widgets. A type matching neither adds nothing.
     */
    private fun addQuestion(question: AdditionalServiceQuestionsModel) {
        val questionType = question.questionAnswerDataType
        // Input types may carry a maximum length as "<type>.<length>"
        if (question.questionAnswerDataType.startsWith(FieldType.STRING.type)){
            // Example: "<type>.20" gives 20. A bare type has no ".", so substringAfter returns the
            // whole string, toInt throws, and the length stays -1.
            var length = -1
            try {

                length =  questionType.substringAfter("${FieldType.STRING.type }.").toInt()
            }catch (e: NumberFormatException){
                length = -1
            }

            addEditQuestion(question,InputType.TYPE_CLASS_TEXT,length)

        }else if (question.questionAnswerDataType.startsWith(FieldType.PASSWORD.type)){
            var length = -1
            try {
                length =  questionType.substringAfter("${FieldType.PASSWORD.type }.").toInt()
            }catch (e: NumberFormatException){
                length = -1
            }
            // Password answers use the password variation flag as the input type.
            addEditQuestion(question,InputType.TYPE_TEXT_VARIATION_PASSWORD,length)

        }else if (question.questionAnswerDataType.startsWith(FieldType.LONG.type)){
            var length = -1
            try {
                length =  questionType.substringAfter("${FieldType.LONG.type }.").toInt()
            }catch (e: NumberFormatException){
                length = -1
            }
            // LONG and CP both get a plain number keyboard, with the same suffix parsing for
            // length.
            addEditQuestion(question,InputType.TYPE_CLASS_NUMBER,length)
        }else if (question.questionAnswerDataType.startsWith(FieldType.DOUBLE.type)){
            var length = -1
            try {
                length =  questionType.substringAfter("${FieldType.DOUBLE.type }.").toInt()
            }catch (e: NumberFormatException){
                length = -1
            }
            // DOUBLE uses the decimal flag as its input type.
            addEditQuestion(question,InputType.TYPE_NUMBER_FLAG_DECIMAL,length)
        }else if (question.questionAnswerDataType.startsWith(FieldType.CP.type)){
            var length = -1
            try {
                length =  questionType.substringAfter("${FieldType.CP.type }.").toInt()
            }catch (e: NumberFormatException){
                length = -1
            }
            addEditQuestion(question,InputType.TYPE_CLASS_NUMBER,length)
        }

        // Exact equality is used here, so these types take no length suffix.
        if (question.questionAnswerDataType == FieldType.BOOLEAN.type){
           addCheckBoxQuestion(question)
        }else if (question.questionAnswerDataType == FieldType.DATE.type){
            addDateQuestion(question)
        }else if (question.questionAnswerDataType == FieldType.TIME.type){
            addTimeQuestion(question)
        }else if (question.questionAnswerDataType == FieldType.LIST.type){
            addSpinnerQuestion(question)
        }else if (question.questionAnswerDataType == FieldType.LIST_BOOLEAN.type){
            addListBooleanQuestion(question)
        }else if (question.questionAnswerDataType == FieldType.LIST_RADIO.type){
            addRadioQuestion(question)
        }

    }

    /**
     * Only BulkServiceItem models make the row view enabled.
     */
    private fun updateEnabled() {
        val enabled = model is BulkServiceItem
        itemAdditionalServiceView?.setEnabled(enabled)
    }

    protected fun showQuestions() {
        // Builds the form only when there are questions and the container is GONE. Repeat calls
        // therefore add no duplicates, and a null container builds nothing.
        if (model?.questions.orEmpty().isNotEmpty() && viewQuestions?.visibility == View.GONE) {
            addQuestions()
            viewQuestions?.visibility = View.VISIBLE
        }
    }

    /**
     * Clearing the model's answers means a later rebind will not reopen the form. Removing the
     * views lets the next showQuestions rebuild it.
     */
    protected fun hideQuestions() {
        viewQuestions?.visibility = View.GONE
        viewQuestions?.removeAllViews()
        model?.questionAnswers?.clear()
    }

    override fun bind(model: PremiumItemViewModel) {
        // Stored before bindItem because every helper reads model.
        this.model = model
        bindItem()
    }

    companion object
}
