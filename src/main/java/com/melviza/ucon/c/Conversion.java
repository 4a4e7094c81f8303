/*
 * Holds one conversion's units and its current from and to positions, and converts a value in two
 * steps: into the base unit by the from unit's formula, then out of it by undoing the to unit's
 * formula. fromId and toId are plain mutable fields that callers set before convert runs.
 */
package com.melviza.ucon.c;

/**
 * One conversion: its units and the chosen from and to units (indexes into units, also the
 * positions in the unitNamesResId array), saved by ConversionStateSaver.
 */
public final class Conversion {
	public final int conversionId;
	public final int titleResId;
	public final int unitNamesResId;
	public final Unit[] units;
	public int fromId = 0;
	public int toId = 1;

	public Conversion(int conversionId, int titleResId, int unitNamesResId, Unit... units) {
		this.conversionId = conversionId;
		this.titleResId = titleResId;
		this.unitNamesResId = unitNamesResId;
		this.units = units;
	}

	/** Turns a value in the from-unit into the to-unit, through the conversion's base unit. */
	public double convert(double value) {
		Unit from = units[fromId];
		Unit to = units[toId];
		// An inverse from unit with the value 0 gives an infinite base here, not an exception.
		double base = from.inverse ? from.factor / value : value * from.factor + from.offset;
		return to.inverse ? to.factor / base : (base - to.offset) / to.factor;
	}

	/**
	 * A unit: value * factor + offset is the value in the base unit, or, for an inverse unit
	 * (such as km/L against L/100 km), factor / value is.
	 */
	public static final class Unit {
		final double factor;
		final double offset;
		final boolean inverse;

		public Unit(double factor, double offset, boolean inverse) {
			this.factor = factor;
			this.offset = offset;
			this.inverse = inverse;
		}
	}
}
