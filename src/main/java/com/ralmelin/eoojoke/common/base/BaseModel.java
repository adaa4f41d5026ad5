/*
 * Base class holding one private, synchronized, raw-typed list.
 */
package com.ralmelin.eoojoke.common.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseModel {
    private List items = Collections.synchronizedList(new ArrayList());
}
