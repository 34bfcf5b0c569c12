/*
 * An empty marker interface. Any type implementing it can serve as an item's code.
 */
package com.syladex.editphoto.model

interface ItemModelId{

}
