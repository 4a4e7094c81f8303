/*
 * Shows the one conversion named by the key argument. onCreateView takes the shared Conversion
 * from Conversions, records the key as the last one shown, and restores the saved unit positions
 * from the ConversionState table before building the value field and two unit spinners. Each text
 * edit or unit selection recomputes the result through Conversion.convert. A changed unit pair is
 * also written to the database by a ConversionStateSaver on AsyncTask's serial executor. The
 * fragment changes fromId and toId on the shared object, so a conversion keeps its choice in
 * memory when another screen is shown.
 */
package com.melviza.ucon.fragment;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.melviza.ucon.PreferenceHelper;
import com.melviza.ucon.R;
import com.melviza.ucon.a.ConversionStateSaver;
import com.melviza.ucon.a.ConverterDatabase;
import com.melviza.ucon.c.Conversion;
import com.melviza.ucon.model.Conversions;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * The conversion screen: a value, the from and to units, and the result. The unit choices are
 * kept in ConverterDatabase, and the conversion on screen under the preference "conversion".
 */
public class ConversionFragment extends Fragment implements TextWatcher, AdapterView.OnItemSelectedListener {
	Conversion conversion;
	EditText value;
	Spinner fromUnit;
	Spinner toUnit;
	TextView result;

	/**
	 * The key goes in the arguments because they are kept when the system recreates the fragment;
	 * onCreateView reads it back from there.
	 */
	public static ConversionFragment newInstance(int key) {
		ConversionFragment fragment = new ConversionFragment();
		Bundle arguments = new Bundle();
		arguments.putInt("key", key);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		int key = getArguments().getInt("key");
		conversion = Conversions.getInstance().getConversion(key);
		// apply writes the preference in the background, so the UI thread is not blocked.
		PreferenceHelper.getInstance(getActivity()).preferences.edit().putInt("conversion", key).apply();

		Cursor cursor = ConverterDatabase.getInstance(getActivity()).database.rawQuery(
				"SELECT fromId, toId FROM ConversionState WHERE conversionId = ?",
				new String[] {String.valueOf(conversion.conversionId)});
		// With no row, the unit pair was never saved, so the object's current fromId and toId stay
		// (0 and 1 on a first run).
		if (cursor.moveToFirst()) {
			conversion.fromId = cursor.getInt(0);
			conversion.toId = cursor.getInt(1);
		}
		cursor.close();

		View view = inflater.inflate(R.layout.fragment_conversion, container, false);
		value = view.findViewById(R.id.value);
		fromUnit = setupUnit(view, R.id.from_unit, conversion.fromId);
		toUnit = setupUnit(view, R.id.to_unit, conversion.toId);
		result = view.findViewById(R.id.result);
		value.addTextChangedListener(this);
		return view;
	}

	private Spinner setupUnit(View view, int id, int unitId) {
		Spinner spinner = view.findViewById(id);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
				conversion.unitNamesResId, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		// The selection is set before the listener is attached. Any later callback with the same
		// positions saves nothing, because onItemSelected compares them first.
		spinner.setSelection(unitId);
		spinner.setOnItemSelectedListener(this);
		return spinner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Both spinners share this listener, so both positions are read instead of trusting
		// position. A save happens only when the pair differs from the Conversion's, so repeated
		// callbacks write nothing.
		if (conversion.fromId != fromUnit.getSelectedItemPosition() || conversion.toId != toUnit.getSelectedItemPosition()) {
			conversion.fromId = fromUnit.getSelectedItemPosition();
			conversion.toId = toUnit.getSelectedItemPosition();
			// The serial executor runs the saves one at a time in the order they were submitted.
			AsyncTask.SERIAL_EXECUTOR.execute(new ConversionStateSaver(
					ConverterDatabase.getInstance(getActivity()), conversion));
		}
		// Recomputes the result for the new units from the text already typed.
		afterTextChanged(value.getText());
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable text) {
		try {
			// parseDouble throws NumberFormatException on empty or non-numeric text, and the catch
			// clears the result.
			double converted = conversion.convert(Double.parseDouble(text.toString()));
			// Rounds to 10 significant digits and drops trailing zeros. For example, 1000.0
			// becomes 1E+3, which toPlainString writes as 1000. new BigDecimal throws
			// NumberFormatException for infinity or NaN, which is why the catch also covers those.
			result.setText(new BigDecimal(converted).round(new MathContext(10))
					.stripTrailingZeros().toPlainString());
		} catch (NumberFormatException e) {
			// No number, or one that gives no finite result (0 in an inverse unit): no result.
			result.setText("");
		}
	}
}
