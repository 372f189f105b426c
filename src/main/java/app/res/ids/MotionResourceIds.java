/*
 * Holds int identifiers for named entries as public static final fields, rising from 2130837504 to
 * 2130837524 in declaration order. Four of them are blank finals set in the static initializer
 * rather than at declaration, so they are not constant variables.
 */
package app.res.ids;

public final class MotionResourceIds {
    public static final int design_appbar_state_list_animator = 2130837504;
    /**
     * Gets 2130837505 below; 2130837507 belongs to no field here, so the sequence skips one before
     * the next declared value.
     */
    public static final int design_fab_hide_motion_spec;
    public static final int design_fab_show_motion_spec;
    public static final int linear_indeterminate_line1_head_interpolator = 2130837508;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130837509;
    public static final int linear_indeterminate_line2_head_interpolator = 2130837510;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130837511;
    public static final int mtrl_btn_state_list_anim = 2130837512;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837513;
    public static final int mtrl_card_state_list_anim = 2130837514;
    public static final int mtrl_chip_state_list_anim = 2130837515;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837516;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837517;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837518;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837519;
    public static final int mtrl_extended_fab_state_list_animator = 2130837520;
    public static final int mtrl_fab_hide_motion_spec = 2130837521;
    public static final int mtrl_fab_show_motion_spec = 2130837522;
    /**
     * Its value, 2130837523, comes right after mtrl_fab_show_motion_spec, and this field cannot
     * serve as a switch case label.
     */
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // Runs once at class initialization; each of the four blank finals must be assigned
        // exactly once here, or compilation fails.
        design_fab_hide_motion_spec = 2130837505;
        design_fab_show_motion_spec = 2130837506;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837523;
        mtrl_fab_transformation_sheet_expand_spec = 2130837524;
    }
}
