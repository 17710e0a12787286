/*
 * Names task_record.csv as the file this RawRowTable loads its rows from.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.RawRowTable;

// Rows of task_record.csv, keyed by their first column.
public class TaskRecord extends RawRowTable {

    @Override
    public final String getFileName() {
        return "task_record.csv";
    }
}
