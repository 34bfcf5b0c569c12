/*
 * Holds the editor's request codes and string keys, plus factory lambdas that build the lists the
 * editing screens show. Each data* property is a lambda, so every call builds a new mutable list.
 * Callers can change their copy without touching later results. The Context-taking lambdas resolve
 * labels through getString at call time, so text follows the resources of the Context passed in.
 * Ids in the edit and adjustment lists come from the EditId and AdjustmentId enums, which keeps
 * code matching a tapped item against those enums in step with these lists. dataColor needs no
 * Context because it only lists drawable ids.
 */
package com.syladex.editphoto.utils

import android.content.Context
import android.net.ConnectivityManager
import com.syladex.editphoto.R
import com.syladex.editphoto.model.ItemCrop
import com.syladex.editphoto.model.ResGroup
import com.syladex.editphoto.widget.BottomControl

object Config {
    /**
     * The three codes are distinct integers, so a handler comparing a returned request code can
     * tell them apart.
     */
    const val REQUEST_CODE_PICK_IMAGE = 1111
    const val REQUEST_CODE_RESULT = 1112
    const val REQUEST_CODE_SUCCESS = 1113

    //    Create folder save image
    const val FOLDER_SAVE = "EzPhotoEditor"
    const val SAVE_GALLERY = "save garrely"
    const val OPEN_CREATIONS = "open creations"

    //    Edit Id
    enum class EditId(var value: Int) {
        /**
         * Values run 0 to 7 in declaration order, equal to each constant's ordinal. The value
         * property is a var, and enum constants are single shared instances, so assigning to it
         * changes the id every user of that constant sees, including the item ids dataEdit builds
         * afterwards.
         */
        Crop(0),
        Filter(1),
        Overlay(2),
        Adjustments(3),
        Stucture(4),
        Fit(5),
        Sticker(6),
        Text(7),
    }

    /**
     * Values run 0 to 7 in declaration order. dataAdjustment uses them as item ids, so renumbering
     * here changes which id each adjustment button carries.
     */
    enum class AdjustmentId(var value: Int) {
        Exposure(0),
        Contrast(1),
        Highlight(2),
        Shadow(3),
        Light(4),
        Saturation(5),
        Temperature(6),
        Tint(7)
    }

    const val URI_IMAGE_RESULT = "uri image result"
    /**
     * Returns true only when an active network exists and reports itself connected. No active
     * network gives a null networkInfo and therefore false.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = cm!!.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Builds eight items in EditId order, one per constant. Each item pairs the enum value with a
     * localized label and an icon.
     */
    val dataEdit: (mContext: Context) -> MutableList<BottomControl.Item> =
        {
            mutableListOf(
                BottomControl.Item(EditId.Crop.value, it.getString(R.string.crop), R.drawable.ic_crop),
                BottomControl.Item(EditId.Filter.value, it.getString(R.string.filter), R.drawable.ic_filter),
                BottomControl.Item(EditId.Overlay.value, it.getString(R.string.overlay), R.drawable.ic_overlay),
                BottomControl.Item(
                    EditId.Adjustments.value,
                    it.getString(R.string.adjustments),
                    R.drawable.ic_adjustments
                ),
                BottomControl.Item(
                    EditId.Stucture.value,
                    it.getString(R.string.stucture),
                    R.drawable.ic_stucture
                ),

                BottomControl.Item(
                    EditId.Fit.value,
                    it.getString(R.string.fit),
                    R.drawable.ic_fit
                ),

                BottomControl.Item(
                    EditId.Sticker.value,
                    it.getString(R.string.sticker),
                    R.drawable.ic_sticker
                ),
                BottomControl.Item(EditId.Text.value, it.getString(R.string.text), R.drawable.ic_carbon_text),
            )
        }

    /**
     * Builds eight items, one per AdjustmentId constant and in the same order, so list position
     * and id coincide, for example Saturation sits at index 5 with value 5.
     */
    val dataAdjustment: (mContext: Context) -> MutableList<BottomControl.Item> =
        {
            mutableListOf(
                BottomControl.Item(
                    AdjustmentId.Exposure.value,
                    it.getString(R.string.exposure),
                    R.drawable.ic_adjust_exposure
                ),
                BottomControl.Item(
                    AdjustmentId.Contrast.value,
                    it.getString(R.string.contrast),
                    R.drawable.ic_adjust_contrast
                ),
                BottomControl.Item(
                    AdjustmentId.Highlight.value,
                    it.getString(R.string.highlight),
                    R.drawable.ic_adjust_highlight
                ),
                BottomControl.Item(
                    AdjustmentId.Shadow.value,
                    it.getString(R.string.shadow),
                    R.drawable.ic_adjust_shadow
                ),
                BottomControl.Item(
                    AdjustmentId.Light.value,
                    it.getString(R.string.light),
                    R.drawable.ic_adjust_light
                ),

                BottomControl.Item(
                    AdjustmentId.Saturation.value,
                    it.getString(R.string.saturation),
                    R.drawable.ic_adjust_saturation
                ),
                BottomControl.Item(
                    AdjustmentId.Temperature.value,
                    it.getString(R.string.temperature),
                    R.drawable.ic_adjust_temperature
                ),

                BottomControl.Item(
                    AdjustmentId.Tint.value,
                    it.getString(R.string.tint),
                    R.drawable.ic_adjust_tint
                ),
            )
        }


    /**
     * Builds thirteen crop choices whose first argument runs 0 to 12 and so equals list position.
     * The last two arguments are the pair named by each label, for example crop_916 gets 9 and 16
     * and crop_a4 gets 8 and 11. The custom entry carries 0 and 0, so dividing one by the other
     * for that entry would divide by zero.
     */
    val dataCrop: (mContext: Context) -> MutableList<ItemCrop> =
        {
            mutableListOf(
                ItemCrop(0, it.getString(R.string.custom), R.drawable.ic_crop_free, 0, 0),
                ItemCrop(1, it.getString(R.string.crop_11), R.drawable.ic_crop_11, 1, 1),
                ItemCrop(2, it.getString(R.string.crop_45), R.drawable.ic_crop_45, 4, 5),
                ItemCrop(3, it.getString(R.string.crop_916), R.drawable.ic_crop_916, 9, 16),
                ItemCrop(4, it.getString(R.string.crop_43), R.drawable.ic_crop_43, 4, 3),
                ItemCrop(5, it.getString(R.string.crop_54), R.drawable.ic_crop_54, 5, 4),
                ItemCrop(6, it.getString(R.string.crop_74), R.drawable.ic_crop_74, 7, 4),
                ItemCrop(7, it.getString(R.string.crop_31), R.drawable.ic_crop_31, 3, 1),
                ItemCrop(8, it.getString(R.string.crop_21), R.drawable.ic_crop_21, 2, 1),
                ItemCrop(9, it.getString(R.string.crop_32), R.drawable.ic_crop_32, 3, 2),
                ItemCrop(10, it.getString(R.string.crop_23), R.drawable.ic_crop_23, 2, 3),
                ItemCrop(11, it.getString(R.string.crop_a4), R.drawable.ic_crop_a4, 8, 11),
                ItemCrop(12, it.getString(R.string.crop_34), R.drawable.ic_crop_34, 3, 4),
            )
        }


    /**
     * Builds one group named "Native" with its two middle fields null and four entries. Each entry
     * has a null first field, a display name and a rule string that names a file under filters/.
     */
    val dataFilter: (mContext: Context) -> MutableList<ResGroup> = {
        mutableListOf(
            ResGroup(
                "Native",
                null,
                null,
                mutableListOf(

                    ResGroup.ResBean(
                        null, "Portrait film",
                        "@adjust lut filters/portrait_film.png"

                    ),

                    ResGroup.ResBean(
                        null, "Cali Vibes",
                        "@adjust lut filters/cali_vibes.png"

                    ),

                    ResGroup.ResBean(
                        null, "Arctic Chill",
                        "@adjust lut filters/arctic_chill.png"

                    ),

                    ResGroup.ResBean(
                        null, "Binary Code",
                        "@adjust lut filters/binary_code.png"

                    ),
                )
            )


        )
    }

    /**
     * Builds one group named "Light" holding five entries. Their rule strings differ only in the
     * overlay file, light-01.jpg through light-05.jpg.
     */
    val dataOverlay: (mContext: Context) -> MutableList<ResGroup> = {
        mutableListOf(
            ResGroup(
                "Light",
                null,
                null,
                mutableListOf(

                    ResGroup.ResBean(
                        null, "light-01",
                        "#unpack @krblend sr overlay/light-01.jpg 100"

                    ),

                    ResGroup.ResBean(
                        null, "light-02",
                        "#unpack @krblend sr overlay/light-02.jpg 100"

                    ),
                    ResGroup.ResBean(
                        null, "light-03",
                        "#unpack @krblend sr overlay/light-03.jpg 100"

                    ),
                    ResGroup.ResBean(
                        null, "light-04",
                        "#unpack @krblend sr overlay/light-04.jpg 100"

                    ),
                    ResGroup.ResBean(
                        null, "light-05",
                        "#unpack @krblend sr overlay/light-05.jpg 100"

                    ),

                    )
            )


        )
    }
    /**
     * Builds one group per sticker name from three parallel lists. Index i pairs a name with its
     * normal and selected icon, so the lists must keep the same length and order. A shorter icon
     * list would throw IndexOutOfBoundsException inside the loop.
     */
    val dataSticker: (mContext: Context) -> MutableList<ResGroup> = {
        val dataProvider: MutableList<ResGroup> = ArrayList()
        val dataSticker = mutableListOf(
            "cat",
            "cheek",
            "diadem",
            "eye",
            "glasses",
        )
        val icNormal= mutableListOf(
            R.drawable.ic_cat_normal,
            R.drawable.ic_cheek_normal,
            R.drawable.ic_diadem_normal,
            R.drawable.ic_eyes_normal,
            R.drawable.ic_glasses_normal,
        )
        val icSelected = mutableListOf(
            R.drawable.ic_cat_selected,
            R.drawable.ic_cheek_selected,
            R.drawable.ic_diadem_selected,
            R.drawable.ic_eyes_selected,
            R.drawable.ic_glasses_selected,
        )
        val groupCount = dataSticker.size
        if (groupCount > 0) {
            // A zero groupCount would make this range empty anyway, so the surrounding check only
            // skips an empty loop.
            for (i in 0 until groupCount) {
                // The list's element type is nullable ResBean, although every entry added here is
                // non-null.
                val data: MutableList<ResGroup.ResBean?> = ArrayList()
                // Each group gets exactly five entries, and the path assumes files named 01.png to
                // 05.png. The "0$j" prefix pads single digits only, so extending the range to 10
                // would produce "010".
                for (j in 1..5) {
                    // For i = 0 and j = 1 this yields path "sticker/cat/01.png" with label "01".
                    data.add(ResGroup.ResBean("sticker/" + dataSticker[i] + "/0$j.png", "0$j"))
                }
                // The icon resource ids are stored as their decimal text via toString, not as Int
                // values.
                dataProvider.add(ResGroup(dataSticker[i], icNormal[i].toString(), icSelected[i].toString(), data))
            }
        }
        dataProvider
    }
    /**
     * Returns 22 drawable ids in a fixed display order that is not numeric. It runs 00, then 17 to
     * 23, then 01 to 07, then 10 to 16, with no 08 or 09. An index into this list selects by
     * position, not by the number in the resource name.
     */
    val dataColor: () -> MutableList<Int> = {
            mutableListOf(
                R.drawable.fit_color_00,
                R.drawable.fit_color_17,
                R.drawable.fit_color_18,
                R.drawable.fit_color_19,
                R.drawable.fit_color_20,
                R.drawable.fit_color_21,
                R.drawable.fit_color_22,
                R.drawable.fit_color_23,
                R.drawable.fit_color_01,
                R.drawable.fit_color_02,
                R.drawable.fit_color_03,
                R.drawable.fit_color_04,
                R.drawable.fit_color_05,
                R.drawable.fit_color_06,
                R.drawable.fit_color_07,
                R.drawable.fit_color_10,
                R.drawable.fit_color_11,
                R.drawable.fit_color_12,
                R.drawable.fit_color_13,
                R.drawable.fit_color_14,
                R.drawable.fit_color_15,
                R.drawable.fit_color_16
            )
    }
}
