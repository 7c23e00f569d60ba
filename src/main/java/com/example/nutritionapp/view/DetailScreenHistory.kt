/*
 * Builds a scrolling detail screen for the product held in
 * ProductViewModel.selectedProductHistory: an image loaded from its URL, a card with the name, the
 * quantity and three score banners, and a second card with countries, categories, ingredients and
 * the barcode id. Each banner function reads the same selected product from the model on its own
 * and maps the grade to an image, a background color and a caption. When the grade matches no
 * case, the banner falls back to gray and placeholder text. A tap on a banner first stores a score
 * key through setFlgScore and then navigates to "scoreDetails", so the view model carries that key
 * when the next screen opens. The model and the controller may both be null: every field then
 * shows its fallback text, and taps do nothing.
 */
package com.example.nutritionapp.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.example.nutritionapp.R
import com.example.nutritionapp.data.database.ProductTable
import com.example.nutritionapp.ui.theme.Green
import com.example.nutritionapp.ui.theme.GrayLight
import com.example.nutritionapp.ui.theme.GreenLightA
import com.example.nutritionapp.ui.theme.GreenLightB
import com.example.nutritionapp.ui.theme.Nova1
import com.example.nutritionapp.ui.theme.Nova2
import com.example.nutritionapp.ui.theme.Nova3
import com.example.nutritionapp.ui.theme.Nova4
import com.example.nutritionapp.ui.theme.OrangeLight
import com.example.nutritionapp.ui.theme.Red
import com.example.nutritionapp.ui.theme.RedLight
import com.example.nutritionapp.ui.theme.YellowLight
import com.example.nutritionapp.viewmodel.ProductViewModel

/**
 * With both parameters left at their null defaults, productDetail is null, so every text below
 * shows its "not available" fallback and the image gets no URL to load.
 */
@Composable
fun ProductDetailScreenHistory(model: ProductViewModel?=null,
                        controller : NavController? = null)
{
    // The product is read once per composition, and each field below reaches it with a safe call.
    // A missing product therefore still renders the full layout instead of throwing.
    val productDetail: ProductTable? = model?.selectedProductHistory
    println("Datos ${productDetail}")
    // Main column container
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            .background(Color.White)
    )
    {
        // The context must be read inside the composable scope because ImageRequest.Builder needs
        // it. Coil shows the launcher background while loading and the productnon drawable if the
        // load fails, and the image is cropped to fill a 200.dp-high strip.
        val context = LocalContext.current
        // Product image
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(productDetail?.imageUrl)
                .crossfade(true)
                .build(),
            contentDescription = stringResource(R.string.app_name),
            modifier = Modifier.fillMaxWidth().height(200.dp),
            placeholder = painterResource(R.drawable.ic_launcher_background),
            error = painterResource(R.drawable.productnon),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        // Information box
        Card(
            modifier = Modifier.fillMaxWidth().height(260.dp).padding(
                start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp
            ), shape = RoundedCornerShape(16.dp),
            backgroundColor = Color.White, elevation = 20.dp
        ) {
            // The surrounding card has a fixed height of 260.dp, so the name row and the three
            // banners share that space and do not stretch it.
            Column(
                modifier = Modifier.padding(10.dp)
            ) {
                // Name and quantity fields
                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Both texts carry weight(1f), so each one takes half the row. A long name
                    // wraps inside the left half while the quantity stays aligned to the right
                    // edge.
                    Text(
                        text = productDetail?.productName ?: "Product name not available",
                        modifier = Modifier.weight(1f),
                        color = Color.Black,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start
                    )
                    // A null quantity shows fixed English text, while the labels in the second
                    // card come from string resources.
                    Text(
                        text = productDetail?.productQuantity ?: "Quantity not available",
                        modifier = Modifier.weight(1f),
                        color = Color.DarkGray,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End
                    )
                }


                //Nutritional score box
                //NutriScore
                NutriscoreDetailsHistory(model, controller)

                //EcoScore
                EcoScoreDetailsHistory(model, controller)

                //NovaScore
                NovascoreDetailsHistory(model, controller)


            }

        }

        // Other product details
        Card(
            modifier = Modifier.fillMaxWidth().padding(
                start = 10.dp, top = 5.dp, end = 10.dp, bottom = 50.dp
            ), shape = RoundedCornerShape(16.dp),
            backgroundColor = Color.White, elevation = 20.dp
        ) {
            // Unlike the score card, this card has no fixed height and grows with its text. A long
            // ingredient list is reached through the outer column's verticalScroll.
            Column(
                modifier = Modifier.fillMaxSize().padding(10.dp)
            ) {
                // The heading is a literal string, while the field labels below are loaded from
                // resources.
                Text(
                    text = "Information",
                    modifier = Modifier.padding(bottom = 10.dp),
                    color = Color.Gray,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
                // Countries field
                Text(
                    text = stringResource(R.string.countries),
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
                // Each value text has 10.dp of bottom padding to separate it from the next bold
                // label. A null field shows its own English fallback.
                Text(
                    text = productDetail?.countries ?: "Countries not available",
                    modifier = Modifier.padding(bottom = 10.dp),
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
                // Categories field
                Text(
                    text = stringResource(R.string.catr),
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
                Text(
                    text = productDetail?.categories ?: "Categories not available",
                    modifier = Modifier.padding(bottom = 10.dp),
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
                // Ingredients field
                Text(
                    text = stringResource(R.string.Ingredients),
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
                Text(
                    text = productDetail?.ingredients ?: "Ingredients not available",
                    modifier = Modifier.padding(bottom = 10.dp),
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
                // Barcode info
                Column(
                    modifier = Modifier.padding(
                        start = 10.dp, top = 40.dp, end = 10.dp
                    ).fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The barcode picture is a fixed drawable and is the same for every product.
                    // Only the text below it shows the product's own id.
                    Image(
                        painter = painterResource(R.drawable.barcode),
                        contentDescription = "novaimage",
                        modifier = Modifier.size(150.dp)
                    )
                    // The id is centered under the image and shows "Barcode not available" when
                    // idProduct is null.
                    Text(
                        text = productDetail?.idProduct
                            ?: "Barcode not available",
                        modifier = Modifier.fillMaxWidth().padding(
                            bottom = 20.dp
                        ),
                        color = Color.Black,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.ExtraBold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * The OptIn is needed because the Surface overload with onClick is marked experimental in
 * Material. The grade is matched case-sensitively against lowercase "a" to "e". For example, "B"
 * or null matches no branch and gives the gray background, the nutriscoreunknown image and
 * "Missing data score".
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NutriscoreDetailsHistory(model: ProductViewModel?, controller : NavController?)
{
    //NutriScore
    val nutri = model?.selectedProductHistory?.nutriScoreGrade
    // All three values start as null and stay null when no branch matches. The fallbacks are
    // applied where each value is used, not here.
    var routeImg: Int? = null
    var scoreText: String? = null
    var bgColor : Color? = null
    when(nutri) {
        "a" -> {
            routeImg = R.drawable.a
            bgColor = GreenLightA
            scoreText = "Very good nutritional quality"
        }
        "b" -> {
            routeImg = R.drawable.b
            bgColor = GreenLightB
            scoreText = "Good nutritional quality"
        }
        "c" -> {
            routeImg = R.drawable.c
            bgColor = YellowLight
            scoreText = "Average nutritional quality"
        }
        "d" -> {
            routeImg = R.drawable.d
            bgColor = OrangeLight
            scoreText = "Poor nutritional quality"
        }
        "e" -> {
            routeImg = R.drawable.e
            bgColor = RedLight
            scoreText = "Bad nutritional quality"
        }
    }
    // The rounded look comes from this clip, not from the Surface, whose shape is RectangleShape.
    // Padding is applied before the clip, so the 10.dp gap under the banner stays outside the
    // rounded area.
    val modifier = Modifier
        .padding(bottom = 10.dp)
        .fillMaxWidth()
        .clip(RoundedCornerShape(12.dp))
    // setFlgScore runs before navigate so that the score-details screen can read the "nutriscore"
    // key when it opens.
    Surface(
        onClick = {
            model?.setFlgScore("nutriscore")
            controller?.navigate("scoreDetails")
        },
        modifier = modifier,
        shape = RectangleShape
    )
    {
        // The tinted background sits on the Row, so it covers the whole clipped banner. GrayLight
        // is used when the grade is unknown.
        Row(
            modifier = Modifier.fillMaxWidth().background(bgColor ?: GrayLight),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image has weight 1f and the caption has weight 2f, so the image takes one third
            // of the banner width and the caption takes two thirds.
            Image(
                painter = painterResource(
                    routeImg ?: R.drawable.nutriscoreunknown
                ),
                contentDescription = "nutriscore",
                modifier = Modifier.padding(5.dp).weight(1f)
            )
            Text(
                text = scoreText ?: "Missing data score",
                modifier = Modifier.weight(2f),
                color = Green,
                fontSize = 18.sp,
                fontWeight = FontWeight.ExtraBold
            )
        }
    }
}


/**
 * This banner follows the same steps as the nutrition banner but uses ecoScoreGrade and the eco
 * drawables. An unmatched grade gives econull and the caption "Not yet applicable for the
 * category" instead of a missing-data message.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EcoScoreDetailsHistory(model: ProductViewModel?, controller : NavController?)
{
    val eco = model?.selectedProductHistory?.ecoScoreGrade
    var routeImg: Int? = null
    var scoreText: String? = null
    var bgColor : Color? = null
    when(eco) {
        "a" -> {
            routeImg = R.drawable.ecoa
            bgColor = GreenLightA
            scoreText = "Very low environmental impact"
        }
        "b" -> {
            routeImg = R.drawable.ecob
            bgColor = GreenLightB
            scoreText = "Low environmental impact"
        }
        "c" -> {
            routeImg = R.drawable.ecoc
            bgColor = YellowLight
            scoreText = "Moderate environmental impact"
        }
        "d" -> {
            routeImg = R.drawable.ecod
            bgColor = OrangeLight
            scoreText = "High environmental impact"
        }
        "e" -> {
            routeImg = R.drawable.ecoe
            bgColor = RedLight
            scoreText = "Very high environmental impact"
        }
    }
    val modifier = Modifier
        .padding(bottom = 10.dp)
        .fillMaxWidth()
        .clip(RoundedCornerShape(12.dp))
    // The key passed here is "ecoescore", spelled exactly as the score-details screen has to match
    // it.
    Surface(
        onClick = {
            model?.setFlgScore("ecoescore")
            controller?.navigate("scoreDetails")
        },
        modifier = modifier,
        shape = RectangleShape
    )
    {
        Row(
            modifier = Modifier.fillMaxWidth().background(bgColor
                ?: GrayLight),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // size(50.dp) holds the image height at 50.dp, while weight(1f) sets its width to one
            // third of the row, as in the nutrition banner.
            Image(
                painter = painterResource(
                    routeImg ?: R.drawable.econull
                ),
                contentDescription = "nutriscore",
                modifier = Modifier
                    .padding(5.dp)
                    .size(50.dp)
                    .weight(1f)
            )
            Text(
                text = scoreText ?: "Not yet applicable for the category",
                modifier = Modifier.weight(2f),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.ExtraBold
            )
        }
    }
}

/**
 * The NOVA group is matched as an integer from 1 to 4, and each case sets the number box color,
 * the banner color and the caption. Any other value, or null, keeps the gray fallbacks. A group of
 * 5 would still show "5" in a dark gray box, because the number is passed through as text without
 * a range check.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NovascoreDetailsHistory(model: ProductViewModel?, controller : NavController?)
{
    val nova = model?.selectedProductHistory?.novGroup
    var scoreText: String? = null
    var bgTextColor : Color? = null
    var bgColor : Color? = null
    when(nova) {
        1 -> {
            bgTextColor = Nova1
            bgColor = GreenLightA
            scoreText = "Very low environmental impact"
        }
        2 -> {
            bgTextColor = Nova2
            bgColor = GreenLightB
            scoreText = "Low environmental impact"
        }
        3 -> {
            bgTextColor = Nova3
            bgColor = YellowLight
            scoreText = "Moderate environmental impact"
        }
        4 -> {
            bgTextColor = Nova4
            bgColor = OrangeLight
            scoreText = "High environmental impact"
        }
    }
    // This modifier has no bottom padding or fillMaxWidth because this banner is the last item in
    // the card. The Row inside still fills the width.
    val modifier = Modifier
        .clip(RoundedCornerShape(12.dp))
    // The key passed here is "novaescore". As in the other banners, it is stored before navigation
    // so the next screen sees it.
    Surface(
        onClick = {
            model?.setFlgScore("novaescore")
            controller?.navigate("scoreDetails")
        },
        modifier = modifier,
        shape = RectangleShape,
    )
    {
        Row(
            modifier = Modifier.fillMaxWidth().background(bgColor
                ?: GrayLight),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The box gets the group's color and its number as text. A null group becomes "?" on
            // dark gray inside NovaBoxHistory.
            NovaBoxHistory(bgTextColor, nova?.toString())
            Text(
                text = scoreText ?: "Missing nova score",
                modifier = Modifier.padding(start = 10.dp, end = 10.dp).weight(2f),
                color = Red,
                fontSize = 18.sp,
                fontWeight = FontWeight.ExtraBold
            )
        }
    }
}
/**
 * Draws a fixed 20.dp by 30.dp colored box with the group number in white at its top left. Each
 * argument has its own fallback, so the function can be called with neither color nor grade.
 */
@Composable
fun NovaBoxHistory(color: Color? = null, novaGrade: String? = null)
{
    Box(
        modifier = Modifier.background(color ?: Color.DarkGray).height(30.dp)
            .width(20.dp),
        contentAlignment = Alignment.TopStart
    )
    {
        // The text padding is placed inside the 20.dp box width, and the text shows "?" when no
        // grade is given.
        Text(
            text = novaGrade ?: "?",
            modifier = Modifier.padding(start = 5.dp, top = 2.dp, end = 5.dp),
            color = Color.White,
            fontSize = 17.sp,
            fontWeight = FontWeight.ExtraBold
        )
    }
}
