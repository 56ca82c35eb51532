/*
 * Uppercases text on both insertion and replacement, using the default locale, so typed and pasted
 * text alike are stored in uppercase. Null text is passed through unchanged.
 */
package gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Converte para maiúsculas o texto digitado no campo
 */
public class UppercaseDocumentFilter extends DocumentFilter {

	@Override
	public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException {
		super.insertString(fb, offset, text == null ? null : text.toUpperCase(), attr);
	}

	@Override
	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
		super.replace(fb, offset, length, text == null ? null : text.toUpperCase(), attrs);
	}

}
