package gui;

import db.Conexao;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import model.facade.ClienteFacade;
import model.facade.ConfiguracaoFacade;
import model.facade.ProdutoFacade;
import model.facade.TransportadoraFacade;
import model.pojo.Cliente;
import model.pojo.Configuracao;
import model.pojo.Produto;
import model.pojo.Transportadora;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Apoio aos testes: banco novo por teste, janelas, mensagens e botões das telas
 */
public final class AmbienteTeste {

	/**
	 * One timeout for every wait in this class: 20000 ms, that is 20 s.
	 */
	private static final long ESPERA = 20000;

	private AmbienteTeste() {
	}

	/** Fecha as janelas do teste anterior e aponta a Conexao para um banco novo numa pasta temporária */
	public static void novoBanco() throws Exception {
		// Windows are disposed on the event thread before the connection below is closed.
		noEdt(() -> {
			for (Window janela : Window.getWindows()) {
				janela.dispose();
			}
		});
		// The Conexao singleton is reset by reflection. The uncommitted work of the previous test
		// is rolled back before the connection is closed.
		Field campo = Conexao.class.getDeclaredField("instance");
		campo.setAccessible(true);
		Conexao atual = (Conexao) campo.get(null);
		if (atual != null) {
			atual.getConexao().rollback();
			atual.getConexao().close();
		}
		campo.set(null, null);
		// Each call creates a new temporary directory, so every test gets its own database path.
		System.setProperty("gravity.db", Files.createTempDirectory("gravity").resolve("db").toString());
	}

	/** Começa o programa como o usuário: validação (Continuar), login admin/admin e janela principal */
	public static Gravity iniciarPrograma() throws Exception {
		novoBanco();
		Gravity.main(new String[0]);
		// clicar does not wait for the click, because the next screen may be modal.
		clicar(esperarJanela(FrmValidacao.class).getBtContinuar());
		FrmLogin frmLogin = esperarJanela(FrmLogin.class);
		noEdt(() -> {
			procurar(frmLogin, javax.swing.JTextField.class, "tfLogin").setText("admin");
			procurar(frmLogin, javax.swing.JTextField.class, "pfSenha").setText("admin");
		});
		clicar(frmLogin.getBtEntrar());
		return esperarJanela(Gravity.class);
	}

	/** Espera uma janela visível do tipo pedido */
	public static <T extends Window> T esperarJanela(Class<T> tipo) throws InterruptedException {
		long fim = System.currentTimeMillis() + ESPERA;
		while (System.currentTimeMillis() < fim) {
			for (Window janela : Window.getWindows()) {
				// isShowing skips windows that are disposed or hidden, including those left from
				// earlier tests.
				if (tipo.isInstance(janela) && janela.isShowing()) {
					return tipo.cast(janela);
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("a janela não apareceu: " + tipo.getSimpleName());
	}

	/** Espera o relatório aberto no visualizador, fecha-o e devolve os seus textos, na ordem das páginas */
	public static List<String> textosRelatorio() throws Exception {
		JasperViewer visualizador = esperarJanela(JasperViewer.class);
		JRViewer jrViewer = procurar(visualizador, JRViewer.class, null);
		List<String> textos = new ArrayList<String>();
		// viewerContext is a private field of JRViewer, so it is read by reflection.
		JRViewerController controle = campo(jrViewer, "viewerContext");
		for (JRPrintPage pagina : controle.getJasperPrint().getPages()) {
			for (JRPrintElement elemento : pagina.getElements()) {
				if (elemento instanceof JRPrintText) {
					textos.add(((JRPrintText) elemento).getFullText());
				}
			}
		}
		noEdt(visualizador::dispose);
		return textos;
	}

	/** Espera a janela fechar */
	public static void esperarFechar(Window janela) throws InterruptedException {
		long fim = System.currentTimeMillis() + ESPERA;
		while (janela.isShowing()) {
			if (System.currentTimeMillis() > fim) {
				throw new AssertionError("a janela não fechou: " + janela.getClass().getSimpleName());
			}
			Thread.sleep(100);
		}
	}

	/** Espera uma mensagem (JOptionPane), fecha com OK e devolve o seu texto */
	public static String fecharMensagem() throws Exception {
		long fim = System.currentTimeMillis() + ESPERA;
		while (System.currentTimeMillis() < fim) {
			for (Window janela : Window.getWindows()) {
				if (janela instanceof JDialog && janela.isShowing()) {
					// A dialog with no JOptionPane gives null here, and the search goes on to the
					// other windows.
					final JOptionPane pane = procurar((JDialog) janela, JOptionPane.class, null);
					if (pane != null) {
						// The text is read before setValue, because setting the value closes the
						// dialog.
						String texto = String.valueOf(pane.getMessage());
						SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
						return texto;
					}
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("nenhuma mensagem apareceu");
	}

	/** Primeiro componente do tipo pedido com esse nome ou texto (null: qualquer um) */
	public static <T extends Component> T procurar(Container raiz, Class<T> tipo, String nomeOuTexto) {
		// Depth-first search. A null name matches the first component of the type. Otherwise the
		// name is compared to the component name or, for buttons, to their text.
		for (Component componente : raiz.getComponents()) {
			if (tipo.isInstance(componente) && (nomeOuTexto == null || nomeOuTexto.equals(componente.getName())
					|| (componente instanceof AbstractButton && nomeOuTexto.equals(((AbstractButton) componente).getText())))) {
				return tipo.cast(componente);
			}
			if (componente instanceof Container) {
				T achado = procurar((Container) componente, tipo, nomeOuTexto);
				if (achado != null) {
					return achado;
				}
			}
		}
		return null;
	}

	/** Clica o botão na fila de eventos sem esperar (a tela pode abrir um diálogo modal) */
	public static void clicar(AbstractButton botao) {
		// invokeLater instead of invokeAndWait: a modal dialog opened by the click would otherwise
		// block the test thread.
		SwingUtilities.invokeLater(botao::doClick);
	}

	/** Clica o item do menu da janela principal */
	public static void clicarMenu(Gravity gravity, String item) {
		JMenuBar barra = gravity.getJMenuBar();
		// Only the direct items of each top-level menu are searched. Items inside submenus are not
		// found.
		for (int i = 0; i < barra.getMenuCount(); i++) {
			JMenu menu = barra.getMenu(i);
			for (int j = 0; j < menu.getItemCount(); j++) {
				JMenuItem menuItem = menu.getItem(j);
				if (menuItem.getText().equals(item)) {
					clicar(menuItem);
					return;
				}
			}
		}
		throw new AssertionError("item de menu não encontrado: " + item);
	}

	/** Valor de um campo privado da tela */
	@SuppressWarnings("unchecked")
	public static <T> T campo(Object objeto, String nome) throws Exception {
		Class<?> classe = objeto.getClass();
		// Walks up the superclasses, so private fields declared in a parent class are found too.
		while (classe != null) {
			try {
				Field campo = classe.getDeclaredField(nome);
				campo.setAccessible(true);
				return (T) campo.get(objeto);
			} catch (NoSuchFieldException e) {
				classe = classe.getSuperclass();
			}
		}
		throw new AssertionError("campo não encontrado: " + nome);
	}

	/** Tecla apertada no componente, como o usuário a aperta com o foco nele */
	public static void teclar(Component componente, int tecla) throws Exception {
		// Only KEY_PRESSED is sent. No KEY_TYPED or KEY_RELEASED follows.
		noEdt(() -> componente.dispatchEvent(new KeyEvent(componente, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
				tecla, KeyEvent.CHAR_UNDEFINED)));
	}

	/** Fecha a janela pelo X da barra de título */
	public static void fecharJanela(Window janela) throws Exception {
		noEdt(() -> janela.dispatchEvent(new WindowEvent(janela, WindowEvent.WINDOW_CLOSING)));
	}

	/** Espera terminarem as threads que rodam código da tela (leituras das balanças, soma dos pesos) */
	public static void esperarFimDasThreads(Class<?> tela) throws InterruptedException {
		long fim = System.currentTimeMillis() + ESPERA;
		// A thread counts as the screen's if any frame belongs to a nested or anonymous class of
		// it, meaning a class name that starts with the screen's name and $.
		while (Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
				.anyMatch(quadro -> quadro.getClassName().startsWith(tela.getName() + "$"))) {
			if (System.currentTimeMillis() > fim) {
				throw new AssertionError("as threads da tela continuam rodando: " + tela.getSimpleName());
			}
			Thread.sleep(100);
		}
	}

	/** Executa na fila de eventos do Swing e espera terminar */
	public static void noEdt(Runnable acao) throws Exception {
		SwingUtilities.invokeAndWait(acao);
	}

	/** Configurações gravadas (a linha de id 1) */
	public static Configuracao configuracao() {
		// The configuration is the row with id 1. restore fills this object in place.
		Configuracao configuracao = new Configuracao();
		configuracao.setId(1L);
		ConfiguracaoFacade.restore(configuracao);
		return configuracao;
	}

	/** Cliente (ou fornecedor) gravado pela fachada */
	public static Cliente cliente(String nome, String classificacao) {
		Cliente cliente = new Cliente();
		cliente.setNome(nome);
		cliente.setClassificacao(classificacao);
		return ClienteFacade.create(cliente);
	}

	/** Produto gravado pela fachada */
	public static Produto produto(String descricao) {
		Produto produto = new Produto();
		produto.setDescricao(descricao);
		return ProdutoFacade.create(produto);
	}

	/** Transportadora gravada pela fachada */
	public static Transportadora transportadora(String nome) {
		Transportadora transportadora = new Transportadora();
		transportadora.setNome(nome);
		return TransportadoraFacade.create(transportadora);
	}
}
