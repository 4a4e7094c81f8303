/*
 * Builds the table of all conversions once, on first use, and hands them out by key. A key is both
 * the array index and the Conversion's conversionId, so the two must stay in step. Each unit's
 * factor and offset map a value into the conversion's base unit. Unit positions must match the
 * order of names in the matching string array, because the spinners and the saved fromId and toId
 * use the same positions.
 */
package com.melviza.ucon.model;

import com.melviza.ucon.R;
import com.melviza.ucon.c.Conversion;
import com.melviza.ucon.c.Conversion.Unit;

/**
 * The 14 conversions, by the key that MainActivity's drawer gives each. A unit's factor is its
 * size in the conversion's base unit (the first unit, but for Temperature, whose base is kelvin);
 * unit names are the string arrays, in the same order.
 */
public final class Conversions {
	private static Conversions instance;
	private final Conversion[] conversions;

	private Conversions() {
		// Newtons per pound-force, shared by the power, pressure and torque units.
		final double lbf = 4.4482216152605;
		// Examples: in fuel (key 4), 5 L/100 km has a base of 5, and km/L (factor 100, inverse)
		// gives 100 / 5 = 20. In temperature (key 10), 100 °C has a base of 100 + 273.15 = 373.15
		// K.
		conversions = new Conversion[] {
				new Conversion(0, R.string.area, R.array.area_units, unit(1), unit(1e6), unit(1e4),
						unit(4046.8564224), unit(0.09290304)),
				new Conversion(1, R.string.cooking, R.array.cooking_units, unit(1), unit(1000),
						unit(236.5882365), unit(14.78676478125), unit(4.92892159375)),
				new Conversion(2, R.string.storage, R.array.storage_units, unit(1), unit(1e3), unit(1e6),
						unit(1e9), unit(0.125)),
				new Conversion(3, R.string.energy, R.array.energy_units, unit(1), unit(4.184), unit(4184),
						unit(3.6e6), unit(1055.05585262)),
				// L/100 km is the base; the others are distances per volume, so they convert through
				// the inverse.
				new Conversion(4, R.string.fuel, R.array.fuel_units, unit(1), new Unit(100, 0, true),
						new Unit(100 * 3.785411784 / 1.609344, 0, true),
						new Unit(100 * 4.54609 / 1.609344, 0, true)),
				new Conversion(5, R.string.length, R.array.length_units, unit(1), unit(1000), unit(0.01),
						unit(0.0254), unit(0.3048), unit(1609.344)),
				new Conversion(6, R.string.mass, R.array.mass_units, unit(1), unit(0.001), unit(1000),
						unit(0.45359237), unit(0.028349523125)),
				new Conversion(7, R.string.power, R.array.power_units, unit(1), unit(1000),
						unit(550 * lbf * 0.3048), unit(735.49875), unit(1055.05585262 / 3600)),
				new Conversion(8, R.string.pressure, R.array.pressure_units, unit(1), unit(1000),
						unit(1e5), unit(101325), unit(lbf / (0.0254 * 0.0254))),
				new Conversion(9, R.string.speed, R.array.speed_units, unit(1), unit(1 / 3.6),
						unit(0.44704), unit(1852 / 3600.0), unit(0.3048)),
				new Conversion(10, R.string.temperature, R.array.temperature_units,
						new Unit(1, 273.15, false), new Unit(5 / 9.0, 273.15 - 32 * 5 / 9.0, false), unit(1)),
				new Conversion(11, R.string.time, R.array.time_units, unit(1), unit(0.001), unit(60),
						unit(3600), unit(86400)),
				new Conversion(12, R.string.torque, R.array.torque_units, unit(1), unit(9.80665),
						unit(lbf * 0.3048), unit(lbf * 0.0254)),
				new Conversion(13, R.string.volume, R.array.volume_units, unit(1), unit(0.001), unit(1000),
						unit(3.785411784), unit(28.316846592)),
		};
	}

	public static Conversions getInstance() {
		// There is no locking, and nothing here clears instance; the tests reset it by reflection
		// to mimic a new process.
		if (instance == null) {
			instance = new Conversions();
		}
		return instance;
	}

	public Conversion getConversion(int key) {
		// The same object comes back on every call, so changes to fromId and toId persist in
		// memory. Keys outside 0 to 13 throw ArrayIndexOutOfBoundsException.
		return conversions[key];
	}

	/**
	 * A linear unit with no offset: value * factor is the base value.
	 */
	private static Unit unit(double factor) {
		return new Unit(factor, 0, false);
	}
}
