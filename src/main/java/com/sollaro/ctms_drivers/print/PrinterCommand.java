/*
 * Two printer command modes, ESC and TSC, as distinct constants.
 */
package com.sollaro.ctms_drivers.print;

public enum PrinterCommand {
    ESC,TSC
}
