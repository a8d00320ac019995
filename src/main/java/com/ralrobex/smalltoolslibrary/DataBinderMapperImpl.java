/*
 * The small-tools library's data-binding mapper. The library binds its views without data
 * binding, so like the base adapters' mapper it binds no layout, and it leaves the rest to that
 * mapper.
 */
package com.ralrobex.smalltoolslibrary;

import androidx.databinding.DataBinderMapper;

import java.util.Collections;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
