/*
 * Stores one int preference that the user edits with a seek bar. The bar's range and unit labels
 * come from XML attributes, and the current number is shown between the labels. onSetInitialValue
 * loads or defaults the value, onBindView draws it, and every progress change writes it back to
 * storage.
 */
package com.lanlevik.parallaxlwpp2;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

// An int set with a seek bar: android:max, seekbar:min, :unitsLeft, :unitsRight.
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

	private final int min, max;
	private final String unitsLeft, unitsRight;
	private int value;
	private TextView valueView;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutResource(R.layout.seek_bar_preference);
		// The min attribute is read from the namespace given literally as "seekbar", not from a
		// URI. Missing attributes give 0 for min, 100 for max and null unit labels.
		min = attrs.getAttributeIntValue("seekbar", "min", 0);
		max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
		unitsLeft = attrs.getAttributeValue("seekbar", "unitsLeft");
		unitsRight = attrs.getAttributeValue("seekbar", "unitsRight");
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		// Without a default in the XML, the default is min.
		return a.getInt(index, min);
	}

	@Override
	protected void onSetInitialValue(boolean restore, Object defaultValue) {
		// When restoring, the current field is the fallback if nothing is persisted, and it is 0
		// on first load. The value is written back, so a default is stored at once.
		value = restore ? getPersistedInt(value) : (Integer) defaultValue;
		persistInt(value);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		((TextView) view.findViewById(R.id.seekBarPrefUnitsLeft)).setText(unitsLeft);
		((TextView) view.findViewById(R.id.seekBarPrefUnitsRight)).setText(unitsRight);
		valueView = view.findViewById(R.id.seekBarPrefValue);
		valueView.setText(String.valueOf(value));
		SeekBar bar = view.findViewById(R.id.seekBarPrefSeekBar);
		bar.setMin(min);
		bar.setMax(max);
		bar.setProgress(value);
		// The listener is attached after setProgress, so moving a freshly inflated bar to the
		// saved value does not fire onProgressChanged.
		bar.setOnSeekBarChangeListener(this);
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		// fromUser is ignored, so programmatic setProgress calls persist too. SeekBar clamps
		// progress into [min, max], so the stored value stays in range.
		value = progress;
		valueView.setText(String.valueOf(value));
		persistInt(value);
	}

	public void onStartTrackingTouch(SeekBar bar) {}

	public void onStopTrackingTouch(SeekBar bar) {}
}
