/*
 * Sets up the shared adjustment screen for the structure tool: it titles the toolbar, reports the
 * structure function id, builds its sliders from StructureData and serializes them back with
 * StructureData.structureConfig.
 */
package com.syladex.editphoto.screen.structure

import com.syladex.editphoto.R
import com.syladex.editphoto.model.AdjustModel
import com.syladex.editphoto.model.ItemModel
import com.syladex.editphoto.screen.adjustments.AdjustmentActivity
import com.syladex.editphoto.utils.Config

class StructureActivity : AdjustmentActivity() {

    override fun initView() {
        super.initView()
        binding.toolbar.tvTitle.text = resources.getText(R.string.stucture)
    }

    override fun getAdjustmentConfig(): String {
        return StructureData.structureConfig(adjustments)
    }

    override fun getFunctionId(): Int {
        return Config.EditId.Stucture.value
    }

    override fun getItemModels(): MutableList<ItemModel> {
        return StructureData.structureModes(this).map { itemModel ->
            val adjustModel = itemModel as AdjustModel
            // Restore the current value of each adjustment from the saved config, if any
            config?.let {
                val value = adjustModel.parseValue(it)
                // An empty parse result means the saved config lacks that filter, so the model
                // keeps the value it was built with.
                if (value.isNotEmpty()) {
                    // Non-numeric text here would make toFloat throw NumberFormatException.
                    adjustModel.currentValue = value.toFloat()
                }
            }
            adjustModel as ItemModel
        }.toMutableList()
    }
}
