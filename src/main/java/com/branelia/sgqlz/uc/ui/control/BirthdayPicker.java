/*
 * Links a birthday text view to a DatePickerDialog. The constructor registers itself as the view's
 * click listener, a click reads the shown date through getValue, and onDateSet writes the picked
 * date back and sets the age view.
 */
package com.branelia.sgqlz.uc.ui.control;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.branelia.sgqlz.uc.core.GameContext;

import java.util.Calendar;

/**
 * Edits a birthday shown as yyyy-MM-dd in a text view: a click opens a date dialog, and the
 * chosen date and the age it gives are written back to the two views.
 */
public final class BirthdayPicker implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
	private final TextView birthdayView;
	private final TextView ageView;
	private final String title;

	public BirthdayPicker(TextView birthdayView, TextView ageView, String title) {
		this.birthdayView = birthdayView;
		this.ageView = ageView;
		this.title = title;
		birthdayView.setOnClickListener(this);
	}

	/**
	 * The birthday shown, as the number yyyyMMdd, or 0 when none is shown.
	 */
	public final int getValue() {
		// Every non-digit is dropped, so the separators of yyyy-MM-dd vanish and eight digits
		// remain; empty or partial text gives 0.
		String digits = birthdayView.getText().toString().replaceAll("[^0-9]", "");
		if (digits.length() != 8) {
			return 0;
		}
		return Integer.parseInt(digits);
	}

	@Override
	public final void onClick(View v) {
		int value = getValue();
		// The eight-digit number splits by division: the first four digits are the year, the next
		// two the month and the last two the day.
		int year = value / 10000;
		int month = value / 100 % 100;
		int day = value % 100;
		// When nothing is shown, the dialog starts at the fixed default below.
		if (value == 0) {
			year = 1990;
			month = 1;
			day = 1;
		}
		DatePickerDialog dialog = new DatePickerDialog(GameContext.getController().getContext(),
				this, year, month - 1, day);
		dialog.setTitle(title);
		dialog.show();
	}

	@Override
	public final void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is 0-based, hence the +1; the text keeps the zero-padded form that getValue
		// parses.
		birthdayView.setText(String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(GameContext.currentTimeMillis());
		// The age is the difference in years, less one while this year's birthday is still ahead.
		// Both month values are 0-based Calendar months, so they compare directly: born in the
		// tenth month and checked in the fourth month thirty years later gives 29.
		int age = now.get(Calendar.YEAR) - year;
		if (now.get(Calendar.MONTH) < monthOfYear
				|| (now.get(Calendar.MONTH) == monthOfYear && now.get(Calendar.DAY_OF_MONTH) < dayOfMonth)) {
			age--;
		}
		// A date in the future would give a negative age, which is shown as 0.
		ageView.setText(String.valueOf(Math.max(age, 0)));
	}
}
