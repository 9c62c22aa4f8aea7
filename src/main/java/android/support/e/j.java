/*
 * Declares a table of named int constants in nested class a, whose values are all distinct and
 * rise in the same alphabetical order as the names. Neither j nor a has state or methods beyond a
 * public no-argument constructor, so the constants are read directly as j.a.name. Each one is a
 * static final int set from a literal, so the compiler copies its value into every class that
 * reads it. A changed value takes effect in those classes only after they are recompiled.
 */
package android.support.e;

public final class j
{

        /**
         * Every field is a compile-time constant with its own value, so these constants can serve
         * as case labels in one switch without clashing.
         */
        public static final class a
        {

            public static final int action_container = 0x7f08000f;
            public static final int action_divider = 0x7f080011;
            public static final int action_image = 0x7f080012;
            public static final int action_text = 0x7f080019;
            public static final int actions = 0x7f08001a;
            public static final int async = 0x7f080023;
            public static final int blocking = 0x7f080028;
            public static final int chronometer = 0x7f080046;
            public static final int forever = 0x7f080068;
            public static final int ghost_view = 0x7f08006b;
            public static final int icon = 0x7f080075;
            public static final int icon_group = 0x7f080076;
            public static final int info = 0x7f08007b;
            public static final int italic = 0x7f08007f;
            public static final int line1 = 0x7f080086;
            public static final int line3 = 0x7f080087;
            public static final int normal = 0x7f08009a;
            public static final int notification_background = 0x7f08009b;
            public static final int notification_main_column = 0x7f08009c;
            public static final int notification_main_column_container = 0x7f08009d;
            public static final int parent_matrix = 0x7f0800a4;
            public static final int right_icon = 0x7f0800b2;
            public static final int right_side = 0x7f0800b3;
            public static final int save_image_matrix = 0x7f0800b6;
            public static final int save_non_transition_alpha = 0x7f0800b7;
            public static final int save_scale_type = 0x7f0800b8;
            public static final int tag_transition_group = 0x7f0800e7;
            public static final int tag_unhandled_key_event_manager = 0x7f0800e8;
            public static final int tag_unhandled_key_listeners = 0x7f0800e9;
            public static final int text = 0x7f0800ec;
            public static final int text2 = 0x7f0800ed;
            public static final int time = 0x7f080123;
            public static final int title = 0x7f080124;
            public static final int transition_current_scene = 0x7f08012b;
            public static final int transition_layout_save = 0x7f08012c;
            public static final int transition_position = 0x7f08012d;
            public static final int transition_scene_layoutid_cache = 0x7f08012e;
            public static final int transition_transform = 0x7f08012f;

            /**
             * The constructor has an empty body, and an instance holds nothing because every field
             * is static.
             */
            public a()
            {
            }
        }


        /**
         * As with a, this constructor is empty, and j itself has no fields of its own.
         */
        public j()
        {
        }
}
