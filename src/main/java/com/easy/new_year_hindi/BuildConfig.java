package com.easy.new_year_hindi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  

}
