/*
 * Command envelope whose Message payload is a single device item.
 */
package com.evvador.boba.model;

public class DeviceCommandMessage extends BaseCommandMessage<DeviceItemModel> {
}
