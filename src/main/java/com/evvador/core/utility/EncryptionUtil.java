package com.evvador.core.utility;

public class EncryptionUtil {
}
