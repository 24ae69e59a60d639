/*
 * Two printer command modes, ESC and TSC, as enum constants.
 */
package com.sollaro.faqi_drivers.print;

public enum PrinterCommand {
    ESC,
    TSC
}
