import processing.core.PApplet;
import processing.core.PImage;

/**
 *
 * essai darkwoods 04
 * ( pinceau dont la taille suit le niveau de gris de l'image )
 *
 *
 */


public class essaidarkwoods04 extends PApplet {

//
int precis = 30;// plus précis lorsque le chiffre augmente
int lib = 50;// amplitude du bruit de couleur

int nb = 100;

int couleurEcran;
int couleurImage;

PImage img;

Trains[] train = new Trains[nb];


public void setup() {
background(0);
frameRate(30);
img=loadImage("base.gif");
size(img.width,img.height);

 for ( int coul =0 ; coul < nb ;coul++ ) {
   train[coul] = new Trains() ;
 }// fin de for

stroke(0,0);
 }//fin de setup()


public void draw() {
for ( int coul =0 ; coul < nb ;coul++ ) {
loadPixels();
train[coul].suite();
 }//fin de for
}//fin draw()


public void keyPressed() {
save("rendu.tif");
}

public float longueur(float x1, float y1,float x2, float y2) {
  return sqrt(abs((x1 - x2)*(x1 - x2)) + abs((y1 - y2)*(y1 - y2))  ) ;
}//fin de longueur

public float alea(float borne) {
  // sqrt(-ln U)·borne/3 reaches borne when U = e^-9; the result keeps the sign of borne.
  float retour = (  sqrt(-1 * log(random(1)))*borne/3  ) ;

if ( borne >=0) {retour = constrain(retour,0,borne);}
if ( borne <=0) {retour = constrain(retour,borne,0);}
  return retour ;
}//fin alea

public float tend(float num1,float num2,float taux) {
// Moves num1 toward num2 by taux percent: tend(0,200,30) = 60.
return num1 + (num2 - num1) * taux/100;
}// fin de tend



// classe

class Trains {
int x;
int y;
float r;
float v;
float b;
float t;
float g;

float xpq;

void suite() {

x = (int)(x + xpq); y += 0;

// A train that leaves the interior jumps to a random point, since it only moves sideways.
if ((y>height-1) ||(y<1) ||(x>width-1) ||(x<1)) {
 y = floor(random(height));
 x = floor(random(width));

 }

x=constrain(x,0,width);
y=constrain(y,0,height);

// Indexing img and the screen with one formula relies on the canvas being sized to the image.
couleurImage = img.pixels[x+y*width];
couleurEcran = pixels[x+y*width];

// Half the colour already painted under the point is added, so repeated strokes build up before
// clamping.
r = tend(r, red(couleurImage), alea(precis) ) + random(-lib,lib) + red(couleurEcran)/2;
v = tend(v,green(couleurImage),alea(precis)) + random(-lib,lib) + green(couleurEcran)/2;
b = tend(b,blue(couleurImage), alea(precis)) + random(-lib,lib) + blue(couleurEcran)/2;
// Brightness 0..255 divided by 25 gives about 0..10, the brush diameter range.
g = tend(g,brightness(couleurImage)/25, alea(precis)) + random(-1,1) ;

g = constrain(g,1,10);
t = constrain(t,1,10);

// constrains
r = constrain(r,0,255);
v = constrain(v,0,255);
b = constrain(b,0,255);

fill(floor(r), floor(v), floor(b), floor(t));
ellipse(x, y, g, g);
}//fin de suite


// les coordonnes du point

Trains() {
x = floor(random(width));
y = floor(random(height));
y=constrain(y,0,height);

r =alea(255);
v =alea(255);
b =alea(255);

t=alea(2)+1;
g=alea(10);


if (random(10)<5) {xpq=random(1,2);} else {xpq=random(-1,-2);}

 }

}// fin de class Trains







    static public void main(String args[]) {
        PApplet.main(new String[] { "essaidarkwoods04" });
    }
}
