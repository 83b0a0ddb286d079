/*
 * Adds no fields, so table sys_message holds only the BaseMessage columns.
 */
package com.alvivia.battlenet.message.vo;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "sys_message")
public class SysMessage extends BaseMessage {

}
