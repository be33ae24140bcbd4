/*
 * Maps list sections to starting positions and back, built from a count of items per section. The
 * constructor turns the counts into running start positions, and getSectionForPosition
 * binary-searches those starts.
 */
package com.ixtenia.widget;

import android.widget.SectionIndexer;

import java.util.Arrays;

public class AlphabetIndexer implements SectionIndexer
{
	private final String[] sections;
	private final int[] sectionPositions;
	private final int totalCount;

	public AlphabetIndexer(final String[] sections, final int[] counts)
	{
		if (sections == null || counts == null) throw new NullPointerException();

		if (sections.length != counts.length) throw new IllegalArgumentException(
				"The sections and counts arrays must have the same length");

		// The caller's array is kept and trimmed in place, and null titles become empty strings.
		this.sections = sections;
		this.sectionPositions = new int[counts.length];

		int index = 0;
		for (int i = 0; i < counts.length; ++i)
		{
			if (this.sections[i] == null)
				this.sections[i] = "";
			else
				this.sections[i] = this.sections[i].trim();
			// Running start: counts {3, 0, 2} give starts {0, 3, 3} and totalCount 5.
			this.sectionPositions[i] = index;
			index += counts[i];
		}
		this.totalCount = index;
	}

	@Override
	public int getPositionForSection(final int section)
	{
		if (section < 0 || section >= this.sections.length) return -1;
		return this.sectionPositions[section];
	}

	@Override
	public int getSectionForPosition(final int position)
	{
		int section = -1;
		if (position >= 0 && position < this.totalCount)
		{
			section = Arrays.binarySearch(this.sectionPositions, position);
			// Not found: binarySearch returns -(insertion)-1, so position 4 gives -4 and then
			// section 2. Found: starts shared with empty sections are skipped forward, so position
			// 3 maps to section 2, not 1.
			if (section < 0) section = -section - 2;
			else while (section + 1 < this.sectionPositions.length
					&& this.sectionPositions[section + 1] == position) ++section;
		}
		return section;
	}

	@Override
	public Object[] getSections()
	{
		return this.sections;
	}
}
