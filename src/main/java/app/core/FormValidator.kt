/*
 * Maps text fields to checks and runs them against the current text.
 */
package app.core

import android.widget.EditText

/**
 * The rules of a form's fields: each field is valid when its rule accepts the field's text.
 */
class FormValidator {

    private val rules = LinkedHashMap<EditText, (String) -> Boolean>()

    fun addValidation(field: EditText, rule: (String) -> Boolean) {
        // Adding the same field again replaces its rule.
        rules[field] = rule
    }

    /** The field's rule, for checking the text as it is typed; a field without one is valid. */
    fun validatorFor(field: EditText): (String) -> Boolean = rules[field] ?: { true }

    fun isValid(field: EditText): Boolean = validatorFor(field)(field.text.toString())

    /**
     * Stops at the first invalid field; with no rules it returns true.
     */
    fun validateAll(): Boolean = rules.keys.all { isValid(it) }
}
