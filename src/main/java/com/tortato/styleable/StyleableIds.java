/*
 * Holds named index constants and two int arrays for the CircleFlowIndicator and CircleImageView
 * styleable sets. Each index selects a position in the array that shares its prefix.
 */
package com.tortato.styleable;

/**
 * Constant accessor class for R.styleable fields.
 */
public final class StyleableIds {
    // CircleFlowIndicator styleable indices
    public static final int CircleFlowIndicator_activeColor = 0;
    public static final int CircleFlowIndicator_inactiveColor = 1;
    public static final int CircleFlowIndicator_radius = 2;
    public static final int CircleFlowIndicator_centered = 3;
    public static final int CircleFlowIndicator_fadeOut = 4;
    public static final int CircleFlowIndicator_inactiveType = 5;
    public static final int CircleFlowIndicator_activeType = 6;
    public static final int CircleFlowIndicator_circleSeparation = 7;
    /**
     * Index 8 is the last of the nine entries in the CircleFlowIndicator array, so the nine
     * constants cover every position.
     */
    public static final int CircleFlowIndicator_activeRadius = 8;

    // CircleImageView styleable indices
    public static final int CircleImageView_civ_border_width = 0;
    public static final int CircleImageView_civ_border_color = 1;
    public static final int CircleImageView_civ_border_overlay = 2;
    public static final int CircleImageView_civ_fill_color = 3;

    // Array definitions
    public static final int[] CircleFlowIndicator = {
        2130771968, 2130771969, 2130771970, 2130771971, 2130771972,
        2130771973, 2130771974, 2130771975, 2130771976
    };

    /**
     * Four entries, indexed 0 to 3 by the CircleImageView constants above; for example,
     * civ_fill_color at 3 selects the last one.
     */
    public static final int[] CircleImageView = {
        2130771977, 2130771978, 2130771979, 2130771980
    };
}
