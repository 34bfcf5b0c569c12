package com.syladex.editphoto.puzzle.utils

import android.graphics.RectF
import com.syladex.editphoto.puzzle.widget.PuzzleLayout

object PuzzleUtils {

    /**
     * The layouts for [pieceCount] photos (1 to 12), new instances on every call: the photos in
     * up to 4 rows of up to 3 each, and the same in columns. Evenest first, e.g. for 4 a 2x2 grid.
     */
    fun getPuzzleLayouts(pieceCount: Int): List<PuzzleLayout> {
        val layouts = ArrayList<PuzzleLayout>()
        splits(pieceCount, 4).sortedWith(compareBy({ it.max() - it.min() }, { it.size })).forEach {
            layouts.add(grid(it, false))
            // One line, or lines of one, in columns would repeat a layout in rows.
            if (it.size > 1 && it.any { cells -> cells > 1 }) layouts.add(grid(it, true))
        }
        return layouts
    }

    /** Every way to write [count] as an ordered sum of at most [lines] parts from 1 to 3. */
    private fun splits(count: Int, lines: Int): List<List<Int>> = when {
        count == 0 -> listOf(emptyList())
        lines == 0 -> emptyList()
        else -> (1..minOf(3, count)).flatMap { first ->
            splits(count - first, lines - 1).map { listOf(first) + it }
        }
    }

    /** Equal lines (rows, or columns when [inColumns]), line i split in cells[i] equal areas. */
    private fun grid(cells: List<Int>, inColumns: Boolean): PuzzleLayout {
        val areas = ArrayList<RectF>()
        cells.forEachIndexed { line, count ->
            val start = line / cells.size.toFloat()
            val end = (line + 1) / cells.size.toFloat()
            for (cell in 0 until count) {
                val from = cell / count.toFloat()
                val to = (cell + 1) / count.toFloat()
                areas.add(if (inColumns) RectF(start, from, end, to) else RectF(from, start, to, end))
            }
        }
        return PuzzleLayout(areas)
    }
}
