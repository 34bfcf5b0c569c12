/*
 * Builds the menus and option lists that the template editor shows, each as a fresh list of
 * entries that pair a numeric id with a localized label from the passed Context and an icon
 * resource. The edit menus use ids from FuncId, so the text, image, square and background menus
 * can share ids such as Shadow or Opacity and be handled by the same id. Only colorHexString is
 * one shared list; every other member builds a new list on each call. None of the members keep
 * state between calls, so they can be called in any order.
 */
package com.weldator.template.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.syladex.editphoto.model.ItemModel
import com.weldator.template.R
import com.syladex.editphoto.model.ItemCrop
import com.weldator.template.widget.BottomControlTemplate

/**
 * A single object with no constructor, so its members are reached through Config and live for the
 * whole process.
 */
object Config {
    /**
     * The ids are stable integers from 1 to 34 with no gaps, and the menus store the Int rather
     * than the enum. Because id is a var, changing it at runtime would change it for every later
     * menu built.
     */
    enum class FuncId(var id: Int) {
        EditText(1),
        Font(2),
        TextColor(3),
        Shadow(4),
        Reflection(5),
        Opacity(6),
        ImageReplace(7),
        Background(8),
        Corners(9),
        Filter(10),
        Blur(11),
        Adjust(12),
        Border(13),
        Outline(14),
        Crop(15),
        AddLayer(16),
        AddImage(17),
        AddText(18),
        AddBackground(19),
        AddShape(20),
        AddCamera(21),
        AddSticker(22),
        AddObject(23),
        AddDraw(24),
        ReplaceBackground(25),
        SquareColor(26),
        SquareReplace(27),
        ShapeCircle(28),
        ShapeSquare(29),
        ShapeBlob(30),
        ShapeTriangle(31),
        ShapeStar(32),
        ShapeMessage(33),
        TextResize(34),
    }

    /**
     * A reassignable lambda that builds the text menu: edit, resize, font, color, shadow,
     * reflection, in that order. Assigning a new lambda changes this menu for every caller that
     * reads the property afterwards. TextColor uses bg_round_white instead of an icon, the same
     * drawable funcEditSquare uses for SquareColor.
     */
    var funcEditText: (context: Context) -> MutableList<EditModel> = {
        mutableListOf(
            EditModel(
                FuncId.EditText.id,
                it.getString(R.string.edit_text),
                R.drawable.ic_template_text
            ),
            EditModel(
                FuncId.TextResize.id,
                it.getString(R.string.resize),
                R.drawable.ic_template_resize
            ),
            EditModel(FuncId.Font.id, it.getString(R.string.font), R.drawable.ic_template_font),
            EditModel(
                FuncId.TextColor.id,
                it.getString(R.string.text_color),
                R.drawable.bg_round_white
            ),
            EditModel(
                FuncId.Shadow.id,
                it.getString(R.string.shadow),
                R.drawable.ic_template_shadow
            ),
            EditModel(
                FuncId.Reflection.id,
                it.getString(R.string.reflection),
                R.drawable.ic_template_reflection
            )
        )
    }
    /**
     * Builds the image menu in display order. Replace is first and passes 0 as its icon, which is
     * never a valid Android resource id, so no icon resource is named for it. Shadow, Reflection
     * and Opacity reuse the same FuncId values as the text and square menus.
     */
    var funcEditImage: (context: Context) -> MutableList<EditModel> = {
        mutableListOf(
            EditModel(FuncId.ImageReplace.id, it.getString(R.string.replace), 0),
            EditModel(
                FuncId.Shadow.id,
                it.getString(R.string.shadow),
                R.drawable.ic_template_shadow
            ),
            EditModel(
                FuncId.Reflection.id,
                it.getString(R.string.reflection),
                R.drawable.ic_template_reflection
            ),
            EditModel(
                FuncId.Filter.id,
                it.getString(R.string.filter),
                R.drawable.ic_template_filters
            ),
            EditModel(FuncId.Blur.id, it.getString(R.string.blur), R.drawable.ic_template_blur),
            EditModel(
                FuncId.Adjust.id,
                it.getString(R.string.adjust),
                R.drawable.ic_template_adjust
            ),
            EditModel(
                FuncId.Opacity.id,
                it.getString(R.string.opacity),
                R.drawable.ic_template_opacity
            )
        )
    }
    /**
     * Builds the square menu. It uses its own SquareReplace and SquareColor ids instead of
     * ImageReplace and TextColor, so a handler can tell these apart from the image and text
     * actions while still sharing Shadow, Reflection and Opacity.
     */
    var funcEditSquare: (context: Context) -> MutableList<EditModel> = {
        mutableListOf(
            EditModel(FuncId.SquareReplace.id, it.getString(R.string.replace), 0),
            EditModel(
                FuncId.Shadow.id,
                it.getString(R.string.shadow),
                R.drawable.ic_template_shadow
            ),
            EditModel(
                FuncId.SquareColor.id,
                it.getString(R.string.color),
                R.drawable.bg_round_white
            ),
            EditModel(
                FuncId.Reflection.id,
                it.getString(R.string.reflection),
                R.drawable.ic_template_reflection
            ),
            EditModel(
                FuncId.Opacity.id,
                it.getString(R.string.opacity),
                R.drawable.ic_template_opacity
            )
        )
    }
    /**
     * Builds the background menu. Replace uses ReplaceBackground with icon 0. Corners is drawn
     * with ic_template_border, and Crop appears only in this menu.
     */
    var funcEditBackground: (context: Context) -> MutableList<EditModel> = {
        mutableListOf(
            EditModel(FuncId.ReplaceBackground.id, it.getString(R.string.replace), 0),
            EditModel(FuncId.Crop.id, it.getString(R.string.crop), R.drawable.ic_template_crop),
            EditModel(
                FuncId.Corners.id,
                it.getString(R.string.corners),
                R.drawable.ic_template_border
            ),
            EditModel(
                FuncId.Filter.id,
                it.getString(R.string.filter),
                R.drawable.ic_template_filters
            ),
            EditModel(FuncId.Blur.id, it.getString(R.string.blur), R.drawable.ic_template_blur),
            EditModel(
                FuncId.Adjust.id,
                it.getString(R.string.adjust),
                R.drawable.ic_template_adjust
            ),
            EditModel(
                FuncId.Opacity.id,
                it.getString(R.string.opacity),
                R.drawable.ic_template_opacity
            )
        )
    }
    /**
     * Builds the add-layer menu. It has six entries covering image, text, background, shape,
     * sticker and object, and none of them are AddLayer, AddCamera or AddDraw.
     */
    var funcAddLayer: (context: Context) -> MutableList<EditModel> = {
        mutableListOf(
            EditModel(FuncId.AddImage.id, it.getString(R.string.image), R.drawable.ic_template_add_image),
            EditModel(FuncId.AddText.id, it.getString(R.string.text), R.drawable.ic_template_add_text),
            EditModel(
                FuncId.AddBackground.id,
                it.getString(R.string.background),
                R.drawable.ic_template_add_background
            ),
            EditModel(FuncId.AddShape.id, it.getString(R.string.shape), R.drawable.ic_template_add_shape),
            EditModel(
                FuncId.AddSticker.id,
                it.getString(R.string.sticker),
                R.drawable.ic_template_add_sticker
            ),
            EditModel(
                FuncId.AddObject.id,
                it.getString(R.string.txt_object),
                R.drawable.ic_template_add_object
            )
        )
    }

    /**
     * Unlike the var lambdas above, this is a plain function, so it cannot be swapped at runtime.
     * It returns the six shape choices with ids 28 to 33 in enum order.
     */
    fun addShapeFunction(context: Context): MutableList<EditModel> {
        return mutableListOf(
            EditModel(FuncId.ShapeCircle.id, context.getString(R.string.circle), R.drawable.ic_shape_circle),
            EditModel(FuncId.ShapeSquare.id, context.getString(R.string.square), R.drawable.ic_shape_square),
            EditModel(FuncId.ShapeBlob.id, context.getString(R.string.blob), R.drawable.ic_shape_blob),
            EditModel(FuncId.ShapeTriangle.id, context.getString(R.string.triangle), R.drawable.ic_shape_triangle),
            EditModel(FuncId.ShapeStar.id, context.getString(R.string.star), R.drawable.ic_shape_star),
            EditModel(FuncId.ShapeMessage.id, context.getString(R.string.message), R.drawable.ic_shape_message),
        )
    }

    /**
     * One shared mutable palette of 36 colors in #AARRGGBB form, the format
     * android.graphics.Color.parseColor accepts. The FF alpha prefix makes each one fully opaque.
     * Anything added or removed here is seen by every reader, because the list is not rebuilt per
     * call.
     */
    var colorHexString = mutableListOf<String>(
        "#FF000000", "#FFFFFFFF",
        "#FFFDC685", "#FF609DFF", "#FFE55E22", "#FFA2E192", "#FFFF5656", "#FFFFEE51", "#FF75F891", "#FFFF81DC",
        "#FFc43030", "#FF971670", "#FFffb683", "#FFcc7cff", "#FF2b51bc", "#FF217ca9", "#FF2ca9bf", "#FF59c19c",
        "#FF94109a", "#FF15b9b0", "#FFee534f", "#FFf03d81", "#FFab46bc", "#FF7e57c2", "#FF5e6ac0", "#FF28b6f6",
        "#FF25c6da", "#FF66bb6a", "#FF9ccc66", "#FFd4e056", "#FFffee58", "#FFffa827", "#FFff7143", "#FF8c6e63",
        "#FFbdbdbd", "#FF78909c"
    )

    /**
     * Crop presets. The first number equals the list index, from 0 to 12, and the last two are the
     * width and height ratio named by each label; for example, crop_916 gives 9 and 16. The
     * original entry uses 0 and 0 instead of a ratio.
     */
    val dataCrop: (context: Context) -> MutableList<ItemCrop> = {
        mutableListOf(
            ItemCrop(0, it.getString(R.string.original),R.drawable.ic_crop_free,0, 0),
            ItemCrop(1, it.getString(R.string.crop_11),R.drawable.ic_crop_11, 1, 1),
            ItemCrop(2, it.getString(R.string.crop_45),R.drawable.ic_crop_45, 4, 5),
            ItemCrop(3, it.getString(R.string.crop_916),R.drawable.ic_crop_916, 9, 16),
            ItemCrop(4, it.getString(R.string.crop_43),R.drawable.ic_crop_43, 4, 3),
            ItemCrop(5, it.getString(R.string.crop_54),R.drawable.ic_crop_54, 5, 4),
            ItemCrop(6, it.getString(R.string.crop_74),R.drawable.ic_crop_74, 7, 4),
            ItemCrop(7, it.getString(R.string.crop_31),R.drawable.ic_crop_31, 3, 1),
            ItemCrop(8, it.getString(R.string.crop_21),R.drawable.ic_crop_21, 2, 1),
            ItemCrop(9, it.getString(R.string.crop_32),R.drawable.ic_crop_32, 3, 2),
            ItemCrop(10, it.getString(R.string.crop_23),R.drawable.ic_crop_23, 2, 3),
            ItemCrop(11, it.getString(R.string.crop_a4),R.drawable.ic_crop_a4, 8, 11),
            ItemCrop(12, it.getString(R.string.crop_34),R.drawable.ic_crop_34, 3, 4),
        )
    }

    /**
     * Integer ids for the remove tools, from 0 to 3. The value is what dataRemove passes into
     * BottomControlTemplate.Item.
     */
    enum class RemoveId(var value: Int) {
        Manual(0),
        Repair(1),
        Magic(2),
        Auto(3)
    }

    /**
     * Builds the remove-tool bar with Manual, Repair and Magic, in that order, keyed by RemoveId
     * values 0, 1 and 2.
     */
    val dataRemove: (context: Context) -> MutableList<BottomControlTemplate.Item> = {
        mutableListOf(
            BottomControlTemplate.Item(RemoveId.Manual.value, it.getString(R.string.manual),R.drawable.ic_manual),
            BottomControlTemplate.Item(RemoveId.Repair.value,it.getString(R.string.repair),R.drawable.ic_repair),
            BottomControlTemplate.Item(RemoveId.Magic.value,it.getString(R.string.magic),R.drawable.ic_magic),
        )
    }

    /**
     * Builds the four background source tabs, each with a FunctionEditId key, a normal icon and a
     * _selected icon. The order is stock photos, my photos, colors, gradients.
     */
    fun getItemFuncBackground(context: Context): MutableList<ItemModel> {
        return mutableListOf(
            ItemModel(context.getString(R.string.stock_photos), FunctionEditId.STOCK, R.drawable.ic_albums_outline, R.drawable.ic_albums_outline_selected),
            ItemModel(context.getString(R.string.my_photos), FunctionEditId.PHOTOS, R.drawable.ic_photos , R.drawable.ic_photos_selected),
            ItemModel(context.getString(R.string.colors), FunctionEditId.COLORS, R.drawable.ic_color_palette, R.drawable.ic_color_palette_selected),
            ItemModel(context.getString(R.string.gradients), FunctionEditId.GRADIENTS, R.drawable.ic_gradients, R.drawable.ic_gradients_selected),
        )
    }


    /**
     * Loads 14 gradient drawables from the editphoto module's resources. ContextCompat.getDrawable
     * returns a nullable Drawable, so callers must handle null entries. List positions do not
     * follow the resource numbers after index 6; for example, index 7 is fit_color_10 and index 13
     * is fit_color_16.
     */
    fun gradientBackgrounds(context: Context): MutableList<Drawable?> {
        return mutableListOf(
            ContextCompat.getDrawable(
                context,
                com.syladex.editphoto.R.drawable.fit_color_01
            ),
            ContextCompat.getDrawable(
                context,
                com.syladex.editphoto.R.drawable.fit_color_02
            ),
            ContextCompat.getDrawable(
                context,
                com.syladex.editphoto.R.drawable.fit_color_03
            ),
            ContextCompat.getDrawable(
                context,
                com.syladex.editphoto.R.drawable.fit_color_04
            ),
            ContextCompat.getDrawable(
                context,
                com.syladex.editphoto.R.drawable.fit_color_05
            ),
            ContextCompat.getDrawable(
                context,
                com.syladex.editphoto.R.drawable.fit_color_06
            ),
            ContextCompat.getDrawable(
                context,
                com.syladex.editphoto.R.drawable.fit_color_07
            ),

            ContextCompat.getDrawable(
                context,
                com.syladex.editphoto.R.drawable.fit_color_10
            ),
            ContextCompat.getDrawable(
                context,
                com.syladex.editphoto.R.drawable.fit_color_11
            ),
            ContextCompat.getDrawable(
                context,
                com.syladex.editphoto.R.drawable.fit_color_12
            ),
            ContextCompat.getDrawable(
                context,
                com.syladex.editphoto.R.drawable.fit_color_13
            ),
            ContextCompat.getDrawable(
                context,
                com.syladex.editphoto.R.drawable.fit_color_14
            ),
            ContextCompat.getDrawable(
                context,
                com.syladex.editphoto.R.drawable.fit_color_15
            ),
            ContextCompat.getDrawable(
                context,
                com.syladex.editphoto.R.drawable.fit_color_16
            )

        )
    }
}
