package dmw.xsdq.app.ui.accountcenter.userinfo

import com.yalantis.ucrop.UCropActivity

/**
 * The avatar crop screen: uCrop's crop activity under the app's own name. UserInfoFragment points
 * the crop intent here and reads the result under request code 2.
 */
class ImageUCopActivity : UCropActivity()
