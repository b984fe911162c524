/*
 * Checks the name, document and email validations: setInput returns the validation itself, so each
 * isValid and getError reads the result for the input just given.
 */
package com.daltetra.alsa.app.presentation.validations.inputs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import rules.NameCharactersRule;
import selection.ItemSelection;

public class InputValidationTest {

    @Test
    public void nameMustBePresentAndMadeOfLetters() {
        InputNameValidation name = new InputNameValidation(new ItemSelection());
        // A hyphen, an apostrophe, accented letters and spaces all count as valid name characters.
        assertTrue(name.setInput("María-José O'Neill").isValid());
        assertFalse(name.setInput("   ").isValid());
        assertFalse(name.setInput("R2D2").isValid());
        // getError reports the rule for the last input, here the digits.
        assertTrue(name.getError() instanceof NameCharactersRule);
    }

    @Test
    public void documentMustBeAValidNif() {
        InputDocumentValidation document = new InputDocumentValidation(new ItemSelection());
        assertTrue(document.setInput("12345678Z").isValid());
        assertFalse(document.setInput("").isValid());
    }

    @Test
    public void emailIsOptionalButMustBeWellFormed() {
        InputEmailValidation email = new InputEmailValidation(new ItemSelection());
        // An empty email passes, while one without a full domain fails.
        assertTrue(email.setInput("").isValid());
        assertFalse(email.setInput("ana@mail").isValid());
    }
}
