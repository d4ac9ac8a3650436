/*
 * Eight event kinds, from `LINK` through `BOOK_COLLECTION`.
 */
package dmw.xsdq.app.ui.dynamicmodel

enum class Event {
  LINK,
  BANNER,
  BOOK,
  TOPIC,
  NAVIGATOR,
  MORE,
  ACT_CENTER,
  BOOK_COLLECTION
}
