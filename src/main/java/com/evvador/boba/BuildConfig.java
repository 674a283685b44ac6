package com.evvador.boba;

public final class BuildConfig {
}
